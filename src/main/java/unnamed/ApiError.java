package unnamed;

/** The status a failed call ended with: its code and the server's message, if any. */
public final class ApiError {
    public final StatusCode code;
    public final String message;

    public ApiError(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
