package unnamed;

/** Why a lookup source failed; code is the error code reported with its batch. */
public final class LookupError {
    public final Integer code;

    public LookupError(Integer code) {
        this.code = code;
    }
}
