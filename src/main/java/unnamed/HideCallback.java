/*
 * Holds a UrlActionHandler and hides its progress display, calling setProgressVisible(false, 500L)
 * when run.
 */
package unnamed;

final class HideCallback implements Action {
    private final UrlActionHandler owner;

    @Override
    public final void run() {
        this.owner.setProgressVisible(false, 500L);
    }

    public HideCallback(UrlActionHandler owner) {
        this.owner = owner;
    }
}
