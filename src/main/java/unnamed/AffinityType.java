package unnamed;

/**
 * Which affinity ranking a people request asks for. Only the unset value is named by this
 * client; callers that switch on other ordinals find no match and take their defaults.
 */
public enum AffinityType {
    AFFINITY_TYPE_UNKNOWN(0);

    public final int value;

    AffinityType(int value) {
        this.value = value;
    }

    /** Null for a number this client doesn't know. */
    public static AffinityType forNumber(int number) {
        for (AffinityType type : values()) {
            if (type.value == number) {
                return type;
            }
        }
        return null;
    }

    public static EnumVerifier verifier() {
        return number -> forNumber(number) != null;
    }
}
