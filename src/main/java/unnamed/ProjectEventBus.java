/*
 * Gathers the app's event channels in one object shared by its users. Each convenience method
 * pushes a fixed or given value into one channel by calling g. firstRunComplete and authStates use
 * x, and the rest use SingleEventLiveData. authStates has no publishing method here, so it is
 * written directly through the field.
 */
package unnamed;

public final class ProjectEventBus {

    public final x<Boolean> firstRunComplete = new x<>();
    public final x<AuthState> authStates = new x<>();
    public final SingleEventLiveData<Boolean> highlightOne = new SingleEventLiveData<>();
    public final SingleEventLiveData<Boolean> highlightTwo = new SingleEventLiveData<>();
    public final SingleEventLiveData<CommentEvent> commentEvents = new SingleEventLiveData<>();
    /** The viewer's request to show (true) or hide (false) a file's annotations. */
    public final SingleEventLiveData<Boolean> annotationsShown = new SingleEventLiveData<>();

    /**
     * Always pushes true; nothing here pushes false to this channel.
     */
    public final void markFirstRunComplete() {
        firstRunComplete.g(true);
    }

    public final void triggerHighlightOne() {
        highlightOne.g(true);
    }

    public final void triggerHighlightTwo() {
        highlightTwo.g(true);
    }

    public final void showAnnotations() {
        annotationsShown.g(true);
    }

    public final void hideAnnotations() {
        annotationsShown.g(false);
    }

    public final void publishComment(CommentEvent event) {
        commentEvents.g(event);
    }

}
