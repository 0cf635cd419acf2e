// Stand-in for the people picker library's chip input as its permission helper sees it.
package unnamed;

/** A chip input as the permission gate sees it: its field, what it searches and its permission. */
public final class ChipInputBinding {
    public final ChipInputController inputController;
    public final ContactSelector searcher;
    public final PermissionGate permissionState;

    public ChipInputBinding(ChipInputController inputController, ContactSelector searcher, PermissionGate permissionState) {
        this.inputController = inputController;
        this.searcher = searcher;
        this.permissionState = permissionState;
    }
}
