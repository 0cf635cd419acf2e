/*
 * Holds a comment manager and an event stream; postEvent builds an EDIT event for a comment and an
 * optional reply and hands it to that stream.
 */
package unnamed;

import android.app.Application;

public final class CommentEventViewModel extends a {
    public final CommentManager commentManager;
    public final SingleEventLiveData<CommentEvent2> events;

    public CommentEventViewModel(Application application, CommentManager commentManager) {
        super(application);

        this.commentManager = commentManager;
        events = new SingleEventLiveData<>();
    }

    public final void postEvent(Comment comment, CommentRecord reply) {
        u events = this.events;
        CommentEventBuilder builder = CommentEvent2.newBuilder();
        // 1 is the EDIT event type
        builder.eventType = 1;
        // A null comment fails here with a NullPointerException, before build could report it as
        // missing.
        builder.setComment(comment);
        builder.reply = reply;
        events.g(builder.build());
    }
}
