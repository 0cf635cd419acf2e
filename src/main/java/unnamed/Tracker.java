package unnamed;

/**
 * Completes one commit's future from the commit callback. done records that a result was given;
 * finish lets go of the future once it holds that result.
 */
public final class Tracker {
    public boolean done;
    /** The future the result goes to; null once finished. */
    public Handler handler;

    public final void finish() {
        handler = null;
    }
}
