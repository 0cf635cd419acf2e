package unnamed;

/** Told as a transition starts, ends, is cancelled, paused or resumed. */
public interface TransitionListener {
    void onTransitionStart(Transition2 transition);

    void onTransitionEnd(Transition2 transition);

    void onTransitionCancel();

    void onTransitionPause();

    void onTransitionResume();
}
