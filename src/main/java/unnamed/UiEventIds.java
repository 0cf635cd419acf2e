package unnamed;

/**
 * Keys of the picker elements a tap is logged for. Ids of this tree, after PermissionEvent's
 * (1 to 3): the picker's own logging ids are not known here.
 */
public final class UiEventIds {
    public static final RequestKey PERMISSION_REQUEST = new RequestKey(4);
    public static final RequestKey PERMISSION_ROW = new RequestKey(5);
    public static final RequestKey IMAGE_BADGE = new RequestKey(6);

    private UiEventIds() {
    }
}
