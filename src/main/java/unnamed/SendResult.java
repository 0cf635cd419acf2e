package unnamed;

/** Outcome of sending one log batch: the transport's status code (0 = sent). */
public final class SendResult {
    public final int status;

    public SendResult(int status) {
        this.status = status;
    }
}
