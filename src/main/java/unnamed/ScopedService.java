package unnamed;

/** A metrics service bound once per component. */
public interface ScopedService {
}
