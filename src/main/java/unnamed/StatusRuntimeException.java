package unnamed;

/** An RPC that ended with a status other than OK. */
public final class StatusRuntimeException extends RuntimeException {
    public final Status status;

    public StatusRuntimeException(StatusCode code, String description) {
        super(description == null ? code.name() : code + ": " + description);
        this.status = new Status(code);
    }

    public static final class Status {
        public final StatusCode code;

        Status(StatusCode code) {
            this.code = code;
        }
    }
}
