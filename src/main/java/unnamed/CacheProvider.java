package unnamed;

/** A contacts cache that looks a query up and hands back its pending result. */
public interface CacheProvider {
    PendingResult lookup(String query, CacheOptions options);
}
