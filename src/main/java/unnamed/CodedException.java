package unnamed;

/** A failure that carries the status code it is reported under (code() and getCode() agree). */
public class CodedException extends RuntimeException {
    private final int code;

    public CodedException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    public final int code() {
        return code;
    }
}
