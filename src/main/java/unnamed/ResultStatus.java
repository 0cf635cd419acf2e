package unnamed;

/** How far a delivery of results has got: complete marks the last delivery of a query. */
public final class ResultStatus {
    public final boolean complete;

    public ResultStatus(boolean complete) {
        this.complete = complete;
    }
}
