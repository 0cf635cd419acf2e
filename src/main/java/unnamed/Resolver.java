package unnamed;

/** Looks a name up for ResolverCache; null means the name is unknown. */
public interface Resolver {
    String lookup(String name);
}
