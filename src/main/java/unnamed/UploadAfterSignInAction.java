/*
 * Action returned by UploadFragment.getScheduler. It calls runAfterAuth, so the upload step starts
 * once the project listing finishes.
 */
package unnamed;

final class UploadAfterSignInAction implements Action {
    private final UploadFragment fragment;

    public UploadAfterSignInAction(UploadFragment uploadFragment) {
        this.fragment = uploadFragment;
    }

    @Override
    public final void run() {
        UploadFragment uploadFragment = this.fragment;
        uploadFragment.runAfterAuth(new UploadRunnable(uploadFragment));
    }
}
