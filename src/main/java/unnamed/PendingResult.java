package unnamed;

/** A found person not yet ranked: whether it is still valid, and its ranked form. */
public interface PendingResult {
    boolean isValid();

    /** validated: the result passed the validity filter. */
    RankedResult toResult(boolean validated);
}
