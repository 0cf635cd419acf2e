/*
 * Builds UploadRequest, FileWrapper or ProjectWrapper objects from a Parcel for the kind its
 * constructor overload picked (0, 1 or 2), and newArray makes arrays of that same type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The CREATOR of UploadRequest, FileWrapper and ProjectWrapper; the constructor's marker array
 * picks which. Each read follows the type's writeToParcel order.
 */
final class ParcelableCreator implements Parcelable.Creator<Object> {
    private final int kind;

    ParcelableCreator(byte[][] unused) {
        kind = 0;
    }

    ParcelableCreator(boolean[] unused) {
        kind = 1;
    }

    ParcelableCreator(float[] unused) {
        kind = 2;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0:
                return new UploadRequest(source);
            // A FileWrapper is read as its entry proto, then the related-file list, then the name,
            // then the dirty flag, where any nonzero int reads as dirty.
            case 1: {
                FileWrapper wrapper = new FileWrapper(ProtoTransport.readProto(source, EntryMessage.DEFAULT_INSTANCE));
                wrapper.relatedFiles = ProtoTransport.readProtoList(source, EntryMessage.DEFAULT_INSTANCE);
                wrapper.name = source.readString();
                wrapper.dirty = source.readInt() != 0;
                return wrapper;
            }
            default: {
                // Here the collaborator list comes before the project proto, the reverse of
                // FileWrapper's order. The wrapper is made with a null second argument, and the
                // collaborators are added to its list afterwards.
                List<Collaborator2> collaborators = (List<Collaborator2>) ProtoTransport.readProtoList(source, Collaborator2.DEFAULT_INSTANCE);
                ProjectWrapper wrapper = new ProjectWrapper(ProtoTransport.readProto(source, Project2.DEFAULT_INSTANCE), null);
                wrapper.collaborators.addAll(collaborators);
                wrapper.name = source.readString();
                wrapper.dirty = source.readInt() != 0;
                return wrapper;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new UploadRequest[size];
            case 1:
                return new FileWrapper[size];
            default:
                return new ProjectWrapper[size];
        }
    }
}
