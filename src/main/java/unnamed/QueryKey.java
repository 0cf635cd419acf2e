package unnamed;

/** The key a QueryHandler answers for. */
public interface QueryKey {
}
