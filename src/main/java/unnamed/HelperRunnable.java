/*
 * Runs invalidateRoot on the stored accessibility helper. Both constructors behave the same,
 * because the switch has only a default branch.
 */
package unnamed;

final class HelperRunnable implements Runnable {
    private final int variant;
    private final AnnotationAccessHelper helper;

    public HelperRunnable(AnnotationAccessHelper helper) {
        this.variant = 0;
        this.helper = helper;
    }

    public HelperRunnable(AnnotationAccessHelper helper, byte[] unused) {
        this.variant = 1;
        this.helper = helper;
    }

    @Override
	public final void run() {
        switch (variant) {
            default:
                this.helper.invalidateRoot();
                return;
        }
	}
}
