/*
 * Deferred step that hands a successful load's data, cast to PrototypeIndex, to
 * PrototypeFragment.onArtboardsLoaded.
 */
package unnamed;

final class ShowFlowRunnable implements Runnable {
    private final PrototypeFragment fragment;
    private final LoadResult state;

    public ShowFlowRunnable(PrototypeFragment prototypeFragment, LoadResult state) {
        this.fragment = prototypeFragment;
        this.state = state;
    }

    @Override
    public final void run() {
        this.fragment.onArtboardsLoaded((PrototypeIndex) this.state.data);
    }
}
