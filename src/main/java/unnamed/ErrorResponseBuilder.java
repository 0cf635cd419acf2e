package unnamed;

/** Builds an ErrorResponse from its status. */
public final class ErrorResponseBuilder {
    public int status;

    public final ErrorResponse build() {
        return new ErrorResponse(status);
    }
}
