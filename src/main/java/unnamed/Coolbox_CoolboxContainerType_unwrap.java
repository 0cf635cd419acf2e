package unnamed;

/** Checks a stored container code before HermeticOverrides maps it to a ContainerType. */
public final class Coolbox_CoolboxContainerType_unwrap {
    private Coolbox_CoolboxContainerType_unwrap() {
    }

    /** Codes 1 to 13 are known; any other gives 0 (unset). */
    public static int toNumber(int code) {
        return code >= 1 && code <= 13 ? code : 0;
    }
}
