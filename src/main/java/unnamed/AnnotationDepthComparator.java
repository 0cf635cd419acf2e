package unnamed;

import java.util.Comparator;

/** Comparators that callers pick by the constructor's marker array. */
final class AnnotationDepthComparator implements Comparator<Object> {
    private final int kind;

    // ProjectWrapper.ORDERING: collaborators (messages or builders) by resource name.
    AnnotationDepthComparator(boolean[] unused) {
        this.kind = 0;
    }

    // PrototypeIndex: a hotspot's layers by their kind, lowest first.
    AnnotationDepthComparator(char[][] unused) {
        this.kind = 1;
    }

    // PrototypeIndex: an artboard's prototype layers by their count, lowest first.
    AnnotationDepthComparator(short[][] unused) {
        this.kind = 2;
    }

    // AnnotationOverlay: annotations by area (getScale), smallest first, so a tap reaches a small
    // annotation lying inside a larger one.
    AnnotationDepthComparator(float[] unused) {
        this.kind = 4;
    }

    // CardAnimationHelper: shared-element cards by elevation, lowest first.
    AnnotationDepthComparator(byte[][] unused) {
        this.kind = 3;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 1:
                return Integer.compare(((Layer) first).kind, ((Layer) second).kind);
            case 2:
                return Integer.compare(((Container2) first).count, ((Container2) second).count);
            case 3:
                return Float.compare(((CardEntry) first).elevation, ((CardEntry) second).elevation);
            case 4:
                return Float.compare(((Annotatable<?>) first).getScale(), ((Annotatable<?>) second).getScale());
            default:
                return ProtoTransport.castProto((jdf) first, Collaborator2.class).name
                        .compareTo(ProtoTransport.castProto((jdf) second, Collaborator2.class).name);
        }
    }
}
