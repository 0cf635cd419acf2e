package unnamed;

/** Reads one part of a value, e.g. the data or the status source of a loaded pair. */
public interface Accessor {
    Object get(Object target);
}
