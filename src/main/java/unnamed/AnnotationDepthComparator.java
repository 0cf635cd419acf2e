package unnamed;

import java.util.Comparator;

/** Comparators that callers pick by the constructor's marker array. */
final class AnnotationDepthComparator implements Comparator<Object> {

    // ProjectWrapper.ORDERING: collaborators (messages or builders) by resource name.
    AnnotationDepthComparator(boolean[] unused) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return ProtoTransport.castProto((jdf) first, Collaborator2.class).name
                .compareTo(ProtoTransport.castProto((jdf) second, Collaborator2.class).name);
    }
}
