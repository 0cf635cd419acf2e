/*
 * Runnable posted by the prototype screen; it runs one of four PrototypeFragment actions, chosen
 * by the constructor that built it.
 */
package unnamed;

final class DelayedActionRunnable implements Runnable {
    // Picks the action run() performs; set by the constructor that was used.
    private final int selector;
    private final PrototypeFragment fragment;

    /**
     * The array parameter is never read. Passing a typed null such as (byte[]) null only selects
     * this constructor, and with it selector 1.
     */
    public DelayedActionRunnable(PrototypeFragment prototypeFragment, byte[] b) {
        this.selector = 1;
        this.fragment = prototypeFragment;
    }

    public DelayedActionRunnable(PrototypeFragment prototypeFragment, short[] s) {
        this.selector = 3;
        this.fragment = prototypeFragment;
    }

    public DelayedActionRunnable(PrototypeFragment prototypeFragment) {
        this.selector = 0;
        this.fragment = prototypeFragment;
    }

    public DelayedActionRunnable(PrototypeFragment prototypeFragment, char[] c) {
        this.selector = 2;
        this.fragment = prototypeFragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                this.fragment.flushPendingWork();
                return;
            case 1:
                this.fragment.resetImmersive();
                return;
            case 2:
                this.fragment.showSnackbar(R.string.prototype_first_run_hint, -1);
                return;
            // Selector 3, from the short[] constructor, lands here. FlowStateObserver posts it two
            // seconds after a successful load.
            default:
                this.fragment.handleBack();
                return;
        }
    }
}
