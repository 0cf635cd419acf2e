/*
 * Runnable that, depending on which constructor built it, either opens the owner fragment's
 * inspect view or unchecks the owner's comments toggle.
 */
package unnamed;

final class DeferredAction implements Runnable {
    private final int mode;
    private final FilesViewerFragment owner;

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            this.owner.showInspectView();
        } else {
            this.owner.commentsToggle.setChecked(false);
        }
    }

    public DeferredAction(FilesViewerFragment owner) {
        this.mode = 0;
        this.owner = owner;
    }

    /**
     * The byte array only selects mode 1, and its contents are never read.
     */
    public DeferredAction(FilesViewerFragment owner, byte[] bArr) {
        this.mode = 1;
        this.owner = owner;
    }
}
