package unnamed;

/** The lifecycle of a fragment's view: it starts when the view is made and ends when it is destroyed. */
public final class LifecycleHolder implements n {
    private final Lifecycle lifecycle = new Lifecycle();

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    final void setState(int state) {
        lifecycle.setState(state);
    }
}
