// Stand-in for gRPC's StatusRuntimeException.
package unnamed;

/** An RPC that ended with a status other than OK; status is the same ApiError as error. */
public final class StatusRuntimeException extends ApiException {
    public final ApiError status;

    public StatusRuntimeException(StatusCode code, String description) {
        super(new ApiError(code, description));
        this.status = error;
    }
}
