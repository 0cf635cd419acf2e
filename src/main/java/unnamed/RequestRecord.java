package unnamed;

/** A chip request as recorded: its items and its position in the list (-1 for none). */
public final class RequestRecord extends SessionEvent {
    public final int position;
    public final RequestItems items;

    public RequestRecord(int position, RequestItems items) {
        super(null);
        this.position = position;
        this.items = items;
    }
}
