/*
 * Wraps the int status a top-N refresh ended with; two responses are equal exactly when their
 * codes are, and the code is its own hash.
 */
package unnamed;

/** The outcome of a top-N refresh: the status it ended with (see RequestExecutor.checkStatus). */
public final class RefreshDataResponse {
    public final int code;

    private RefreshDataResponse(int code) {
        this.code = code;
    }

    public static RefreshDataResponse of(int code) {
        return new RefreshDataResponse(code);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RefreshDataResponse && ((RefreshDataResponse) other).code == code;
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public final String toString() {
        // Prints the status by name, through StatusCodes.statusName, rather than as a number.
        return "RefreshDataResponse{code=" + StatusCodes.statusName(code) + "}";
    }
}
