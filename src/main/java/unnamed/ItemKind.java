package unnamed;

import java.util.Random;

/** Enumeration of known annotatable types. */
public enum ItemKind {
    GENERIC(3),         // a generic annotation
    COMMENT(2),         // an annotation that is a comment
    PROTOTYPE_HOTSPOT(1),        // an annotation that is a prototype hotspot
    INSPECT_INFO(0);    // an annotation that is an inspect info note

    /**
     * Priority runs from 3 down to 0 in declaration order, so priority = 3 - ordinal. For example,
     * COMMENT has ordinal 1 and priority 2.
     */
    public final int priority;
    /**
     * Each constant draws from a new Random when the class loads, so the value differs between
     * runs. Do not persist it or compare it across processes.
     */
    public final int nonce;

    ItemKind(int priority) {
        this.priority = priority;
        this.nonce = new Random().nextInt();
    }

    public static ItemKind fromClass(Class<?> cls) {
        // Matches the exact class only; subclasses of these fall through to GENERIC.
        if (cls == Sheet.class || cls == Comment.class) {
            return COMMENT;
        } else if (cls == Layer.class) {
            return PROTOTYPE_HOTSPOT;
        } else if (cls == Group.class) {
            return INSPECT_INFO;
        } else {
            return GENERIC;
        }
    }

}
