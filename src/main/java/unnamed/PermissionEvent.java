package unnamed;

/** How a contacts permission request ended; key names it in the logged request. */
public enum PermissionEvent {
    GRANTED(1),
    DENIED(2);

    // Ids of this tree: the picker's own logging ids are not known here.
    static final RequestKey NEVER_ASK_AGAIN = new RequestKey(3);

    public final RequestKey key;

    PermissionEvent(int id) {
        key = new RequestKey(id);
    }
}
