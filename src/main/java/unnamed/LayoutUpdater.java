package unnamed;

/** One arrangement of an AccountActionsView's buttons, applied as constraints on its children. */
public abstract class LayoutUpdater {
    /** The view this arranges. */
    public final AccountActionsView target;

    public LayoutUpdater(AccountActionsView target) {
        this.target = target;
    }

    /** Sets the target's constraints for this arrangement. */
    public abstract void applyConstraints();
}
