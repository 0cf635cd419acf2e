package unnamed;

/** Builds a ResultStatus from a status code, its reason and a count; such a status is not complete. */
public final class ResultStatusBuilder {
    public int code;
    public int count;
    private StatusReason reason;

    public final void setReason(StatusReason reason) {
        this.reason = reason;
    }

    public final ResultStatus build() {
        return new ResultStatus(false, code, reason, count);
    }
}
