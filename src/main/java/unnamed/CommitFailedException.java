/*
 * Checked exception with a fixed message that TrackerCallback hands to a handler on failure.
 */
package unnamed;

public final class CommitFailedException extends Exception {
    public CommitFailedException() {
        super("commitForUser failed.");
    }
}
