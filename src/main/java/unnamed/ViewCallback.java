package unnamed;

/**
 * Tells whoever started an effect on a fragment's view that it was cancelled. A listener set after
 * the cancel is run at once.
 */
final class ViewCallback {
    private boolean canceled;
    private Runnable onCancel;

    /** Marks this cancelled and runs the listener, once; later calls do nothing. */
    public final void cancel() {
        Runnable listener;
        synchronized (this) {
            if (canceled) {
                return;
            }
            canceled = true;
            listener = onCancel;
        }
        if (listener != null) {
            listener.run();
        }
    }

    public final void setOnCancelListener(Runnable listener) {
        boolean runNow;
        synchronized (this) {
            onCancel = listener;
            runNow = canceled;
        }
        if (runNow && listener != null) {
            listener.run();
        }
    }
}
