package unnamed;

/** A people response that carries only the status of a failed lookup. */
public final class ErrorResponse {
    public final int status;

    ErrorResponse(int status) {
        this.status = status;
    }

    public static ErrorResponseBuilder newBuilder() {
        return new ErrorResponseBuilder();
    }
}
