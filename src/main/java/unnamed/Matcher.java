package unnamed;

/** Tests one item, e.g. a result or data item against a filter. */
public interface Matcher {
    boolean matches(Object item);
}
