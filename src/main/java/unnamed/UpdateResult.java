package unnamed;

/** Whether a person's entry has been confirmed, e.g. found among the account's own contacts. */
public final class UpdateResult {
    public boolean done;

    public final boolean isSuccessful() {
        return done;
    }
}
