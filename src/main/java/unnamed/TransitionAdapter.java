package unnamed;

/** A transition listener that ignores every event; subclasses take the ones they need. */
public abstract class TransitionAdapter implements TransitionListener {
    @Override
    public void onTransitionStart(Transition2 transition) {}

    @Override
    public void onTransitionEnd(Transition2 transition) {}

    @Override
    public void onTransitionCancel() {}

    @Override
    public void onTransitionPause() {}

    @Override
    public void onTransitionResume() {}
}
