package unnamed;

/** A request item for a tap on a picker element (not a contact), named by one of UiEventIds. */
public final class UiEventData extends RequestItem {
    public UiEventData(RequestKey key) {
        super(key);
    }
}
