/*
 * Stateless singleton ResetListener whose onReset does nothing when called.
 */
package unnamed;

final class NoOpResetListener implements ResetListener {
    static final ResetListener INSTANCE = new NoOpResetListener();

    private NoOpResetListener() {
    }

    @Override
    public final void onReset() {
    }
}
