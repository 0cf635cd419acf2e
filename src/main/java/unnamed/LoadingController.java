package unnamed;

import javax.inject.Inject;

/** Shows the loading state once flags are ready; how it is shown is the delegate's. */
public final class LoadingController {
    public final Delegate delegate;

    @Inject
    public LoadingController(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void show();
    }
}
