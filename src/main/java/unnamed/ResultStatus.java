package unnamed;

/** How far a delivery of results has got: complete marks the last delivery of a query. */
public final class ResultStatus {
    public final boolean complete;
    // A status built by ResultStatusBuilder also says what happened: a code, its reason and a count.
    public final int code;
    public final StatusReason reason;
    public final int count;

    public ResultStatus(boolean complete) {
        this(complete, 0, null, 0);
    }

    ResultStatus(boolean complete, int code, StatusReason reason, int count) {
        this.complete = complete;
        this.code = code;
        this.reason = reason;
        this.count = count;
    }

    public static ResultStatusBuilder newBuilder() {
        return new ResultStatusBuilder();
    }
}
