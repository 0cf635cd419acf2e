package unnamed;

/** A chip was selected; isFirst tells whether its position was new for its key. */
public final class SelectionEvent extends SessionEvent {
    public final RequestRecord record;
    public final ClientInfoProto clientInfo;
    public final boolean isFirst;

    public SelectionEvent(String account, RequestRecord record, ClientInfoProto clientInfo, boolean isFirst) {
        super(account);
        this.record = record;
        this.clientInfo = clientInfo;
        this.isFirst = isFirst;
    }
}
