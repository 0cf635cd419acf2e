package unnamed;

/** The name the value mappers use for the per-entry record that gets marked done. */
public interface ContactSession extends SessionJob {
}
