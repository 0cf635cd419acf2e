/*
 * Runnable that recomputes the shared firstActivityCreated flag: it is true exactly when the first
 * activity's creation time has been recorded, so running it again just refreshes the value.
 */
package unnamed;

public final class CustomTimestampFlagUpdater implements Runnable {
    private final StartupTimestamps component;

    @Override
    public final void run() {
        StartupTimestamps component = this.component;
        component.firstActivityCreated = component.firstActivity.createdTime != null;
    }

    public CustomTimestampFlagUpdater(StartupTimestamps component) {
        this.component = component;
    }
}
