/*
 * Parcelable gallery item around a file message: it stores the message cast to EntryMessage plus
 * optional related files, keys itself by the file name, and lazily builds a metadata proto from
 * that key. Equality and hashing combine the message with the dirty flag, so marking an item dirty
 * makes it unequal to an otherwise identical clean item.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;
import java.util.Locale;

/** An {@link EntryMessage} wrapper. */
public final class FileWrapper extends BaseItem {
    public EntryMessage file;
    public Collection<EntryMessage> relatedFiles;

    public FileWrapper(FileMessage file) {
        this.file = ProtoTransport.castProto(file, EntryMessage.class);
    }

    public final void setFile(FileMessage file) {
        // getClass() dereferences the argument, so a null file throws NullPointerException before
        // the cast.
        file.getClass();
        EntryMessage castFile = ProtoTransport.castProto(file, EntryMessage.class);
        this.file = castFile;
    }

    public final String getMimeType() {
        return file.mimeType;
    }

    public final String getUrl() {
        return file.url;
    }

    /**
     * Returns the stored thumbnail when non-empty; otherwise a fixed default when the url starts
     * with "video" in any letter case, else the empty thumbnail string itself.
     */
    public static String getThumbnailUrl(EntryMessage file) {
        String thumb = file.thumbnailUrl;
        if (!thumb.isEmpty()) {
            return thumb;
        }
        String url = file.url;
        // Checks the url prefix, not the mime type, and lowercases with the default locale.
        if (url.toLowerCase().startsWith("video")) {
            return "https://media.example/thumbnails/default-video";
        }
        return thumb;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof FileWrapper) {
            FileWrapper wrapper = (FileWrapper) object;
            // The dirty flag takes part in equality, matching its use in hashCode.
            if (dirty == wrapper.dirty && file.equals(wrapper.file)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Reuses the message's memoized hash, computing it from the schema when not yet set.
        ProtoMessage2 message = file;
        int messageHash = message.memoizedHashCode;
        // Zero counts as not yet computed, so a message whose real hash is 0 is recomputed on each
        // call.
        if (messageHash == 0) {
            messageHash = HashStrategies.INSTANCE.schemaFor(message).hashOf(message);
            message.memoizedHashCode = messageHash;
        }
        int hash = (messageHash ^ 1000003) * 1000003;
        // Example: a dirty item and a clean item with the same message differ only in the two
        // lowest bits, since 3 is XORed into the hash.
        return (dirty ? 3 : 0) ^ hash;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "FileWrapper{file=%s (%s)}", file.name, file.mimeType);
    }

    @Override
    public final String getKey() {
        return file.name;
    }

    private ProtoKey cachedProto;

    @Override
    public final ProtoKey getMetadata() {
        // Built once from the key and then cached; useFont picks a Font2 message, otherwise a
        // Swatch, each with field b set to the key and bit 1 of field a set.
        if (cachedProto == null) {
            ProtoMessage2 cachedProto;
            if (file.useFont) {
                MessageBuilder fontBuilder = Font2.DEFAULT_INSTANCE.createBuilder();
                String key = getKey();
                if (fontBuilder.built) {
                    fontBuilder.copyOnWrite();
                    fontBuilder.built = false;
                }
                Font2 font = (Font2) fontBuilder.instance;
                // Throws NullPointerException when the file name is null, before the builder is
                // mutated.
                key.getClass();
                font.a |= 1;
                font.b = key;
                cachedProto = fontBuilder.build();
            } else {
                MessageBuilder fontBuilder = Swatch.DEFAULT_INSTANCE.createBuilder();
                String key = getKey();
                if (fontBuilder.built) {
                    fontBuilder.copyOnWrite();
                    fontBuilder.built = false;
                }
                Swatch swatch = (Swatch) fontBuilder.instance;
                key.getClass();
                swatch.a |= 1;
                swatch.b = key;
                cachedProto = fontBuilder.build();
            }
            this.cachedProto = cachedProto;
        }
        return cachedProto;
    }

    public final void setRelatedFiles(Collection<? extends FileMessage> relatedFiles) {
        // Null stays null, so getRelatedFiles can report unset related files as null rather than
        // as an empty list.
        Collection<EntryMessage> wrappedRelatedFiles = relatedFiles != null ? ProtoTransport.castProtoList(relatedFiles, EntryMessage.class) : null;
        this.relatedFiles = wrappedRelatedFiles;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order is file, related files, name, dirty flag as 1 or 0; reading back must follow
        // the same order.
        ProtoTransport.writeProto(parcel, file);
        ProtoTransport.writeProtoList(parcel, relatedFiles);
        parcel.writeString(name);
        parcel.writeInt(dirty ? 1 : 0);
    }

    public static FileWrapperBuilder builder() {
        return new FileWrapperBuilder();
    }

    /**
     * Returns a fresh immutable copy on every call, or null when related files were never set.
     */
    public final ImmutableList2<EntryMessage> getRelatedFiles() {
        Collection<EntryMessage> borrowed = relatedFiles;
        if (borrowed == null) {
            return null;
        }
        return ImmutableList2.copyOf(borrowed);
    }

    /**
     * The boolean[] argument selects which ParcelableCreator constructor runs; the raw double cast
     * adapts the result to Creator<FileWrapper>.
     */
    public static final Parcelable.Creator<FileWrapper> CREATOR = (Parcelable.Creator<FileWrapper>) (Parcelable.Creator) new ParcelableCreator((boolean[]) null);
}
