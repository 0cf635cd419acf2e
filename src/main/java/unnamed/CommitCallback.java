package unnamed;

/** Hears whether a commit succeeded. */
public interface CommitCallback {
    void onComplete(boolean success);
}
