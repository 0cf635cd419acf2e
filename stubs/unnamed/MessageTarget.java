// Stand-in for ExoPlayer's player message target interface.
package unnamed;

/** Receives the messages the video player delivers at their set playback positions. */
public interface MessageTarget {
    void handleMessage(int messageType, Object message);
}
