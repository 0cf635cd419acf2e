package unnamed;

/** A call the server answered with an error status. */
public class ApiException extends RuntimeException {
    public final ApiError error;

    public ApiException(ApiError error) {
        super(error.message == null ? error.code.name() : error.code + ": " + error.message);
        this.error = error;
    }
}
