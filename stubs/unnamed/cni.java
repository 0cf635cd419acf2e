// Stand-in for ExoPlayer's player message, delivered when playback passes a position.
package unnamed;

import android.os.Handler;

/**
 * A message a VideoPlayer hands to its target when playback passes a position, e.g. to show or
 * hide an annotation at its time. Built with the setters, then sent with d().
 */
final class cni {
    private final VideoPlayer player;
    final MessageTarget target;
    long positionMs;
    boolean keepAfterDelivery;
    Object payload;
    int type;
    Handler handler;

    cni(VideoPlayer player, MessageTarget target) {
        this.player = player;
        this.target = target;
    }

    /** Sets the playback position at which the message is delivered. */
    final cni g(long positionMs) {
        this.positionMs = positionMs;
        return this;
    }

    /** Keeps the message after delivery, so it is delivered again each time playback passes it. */
    final cni e() {
        keepAfterDelivery = true;
        return this;
    }

    final cni f(Object payload) {
        this.payload = payload;
        return this;
    }

    final cni h(int type) {
        this.type = type;
        return this;
    }

    /** Sets the handler whose thread the target is called on. */
    final cni j(Handler handler) {
        this.handler = handler;
        return this;
    }

    /** Sends the message to the player. */
    final cni d() {
        player.addMessage(this);
        return this;
    }

    /** Cancels the message; it is not delivered again. */
    final void c() {
        player.removeMessage(this);
    }

    final void deliver() {
        handler.post(() -> target.handleMessage(type, payload));
    }
}
