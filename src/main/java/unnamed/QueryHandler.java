package unnamed;

/** Answers queries of key type K with results of type R. */
public interface QueryHandler<K, R> {
}
