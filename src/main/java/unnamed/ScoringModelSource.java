package unnamed;

/** Loads the account's model for ranking device contacts; absent when the account has none. */
public interface ScoringModelSource {
    ListenableFuture<Optional<ScoringModel>> fetch();
}
