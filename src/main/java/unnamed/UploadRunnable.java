/*
 * Two-step upload continuation chosen by constructor. Selector 0 runs when runAfterAuth completes
 * and posts selector 1 to the fragment's main handler. Selector 1 passes an UploadActivity host
 * its current intent through handleIntent; any other host is ignored.
 */
package unnamed;

import com.google.android.apps.improv.main.activity.UploadActivity;

final class UploadRunnable implements Runnable {
    // Picks the action run() performs; set by the constructor that was used.
    private final int selector;
    private final UploadFragment fragment;

    /**
     * The array argument is unused; it only selects this constructor.
     */
    public UploadRunnable(UploadFragment uploadFragment, byte[] b) {
        this.selector = 1;
        this.fragment = uploadFragment;
    }

    public UploadRunnable(UploadFragment uploadFragment) {
        this.selector = 0;
        this.fragment = uploadFragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                UploadFragment uploadFragment = this.fragment;
                // Needs mainHandler, which exists only when onCreateView took the non-end-of-life
                // branch.
                uploadFragment.mainHandler.post(new UploadRunnable(uploadFragment, (byte[]) null));
                return;
            default:
                HostActivity activity = this.fragment.getActivity();
                if (activity instanceof UploadActivity) {
                    ((UploadActivity) activity).handleIntent(activity.getIntent());
                    return;
                }
                return;
        }
    }
}
