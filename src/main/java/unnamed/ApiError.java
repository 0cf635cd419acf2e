package unnamed;

/** The status a failed call ended with: its code and the server's message, if any. */
public final class ApiError {
    /** The server refuses a file rank another upload took first; its message names the rank. */
    public static final ApiError RANK_ERROR = new ApiError(StatusCode.FAILED_PRECONDITION, null);
    /** A call cancelled without a message; UploadServiceCallback marks such an upload completed. */
    public static final ApiError FINAL_ERROR = new ApiError(StatusCode.CANCELLED, null);

    public final StatusCode code;
    public final String message;

    public ApiError(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    // Errors match by code and message, so a thrown error can be compared with the constants above.
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApiError && code == ((ApiError) obj).code
                && ObjectUtils.equal(message, ((ApiError) obj).message);
    }

    @Override
    public int hashCode() {
        return code.hashCode() * 31 + (message == null ? 0 : message.hashCode());
    }
}
