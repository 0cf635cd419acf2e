package unnamed;

/**
 * Enum-number helpers of messages that keep an enum as a plain int, and the comments API's method
 * descriptors (built on first use by their callers). A "kind" is the number plus one; 0 means a
 * number this client doesn't know.
 */
final class ProtoEnums {
    static volatile MethodDescriptor listCommentsMethod;
    static volatile MethodDescriptor listRepliesMethod;
    static volatile MethodDescriptor deleteCommentMethod;
    static volatile MethodDescriptor resolveCommentMethod;
    static volatile MethodDescriptor reopenCommentMethod;
    static volatile MethodDescriptor deleteReplyMethod;
    static volatile MethodDescriptor CREATE_COMMENT;
    static volatile MethodDescriptor UPDATE_COMMENT;
    static volatile MethodDescriptor CREATE_REPLY;
    static volatile MethodDescriptor UPDATE_REPLY;

    /** Blend modes of a layer, by number. */
    private static final String[] BLEND_MODES = {
        "BLEND_MODE_UNSPECIFIED", "PASS_THROUGH", "NORMAL", "DARKEN", "MULTIPLY", "LINEAR_BURN",
        "COLOR_BURN", "LIGHTEN", "SCREEN", "LINEAR_DODGE", "COLOR_DODGE", "OVERLAY", "SOFT_LIGHT",
        "HARD_LIGHT", "DIFFERENCE", "EXCLUSION", "HUE", "SATURATION", "COLOR", "LUMINOSITY"};

    /** Container types run from 0 (unknown) to 12 (affinity); see HermeticOverrides. */
    private static final int CONTAINER_TYPES = 13;

    private ProtoEnums() {
    }

    private static int kindOf(int number, int count) {
        return number >= 0 && number < count ? number + 1 : 0;
    }

    /** The kind of an enum number whose constants this client reads only by switch. */
    static int kindOf(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    /** A container type as a code: its number plus two, as HermeticOverrides.toContainerType reads it. */
    static int containerCodeOf(ContainerType type) {
        return type.ordinal() + 2;
    }

    /** The blend mode kind of a number. */
    static int fromNumber(int number) {
        return kindOf(number, BLEND_MODES.length);
    }

    /** The name of a blend mode kind. */
    static String nameOf(int kind) {
        return BLEND_MODES[kind - 1];
    }

    /** The container type kind of a number. */
    static int forNumber(int number) {
        return kindOf(number, CONTAINER_TYPES);
    }

    /** The number of a container type kind. */
    static int getNumber(int kind) {
        return kind - 1;
    }

    /**
     * The case of a contact data message's oneof: 1 a ProfileSync, 2 a ProfileSnapshot, 3 none
     * set, 0 an arm this client doesn't know.
     */
    static int toCase(int kind) {
        switch (kind) {
            case 0:
                return 3;
            case 1:
            case 2:
                return kind;
            default:
                return 0;
        }
    }

    // The birthday's enums: every number the server sends is kept, only a negative one is unknown.
    static int precisionKindOf(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    static int primaryKindOf(int number) {
        return precisionKindOf(number);
    }

    static int secondaryKindOf(int number) {
        return precisionKindOf(number);
    }
}
