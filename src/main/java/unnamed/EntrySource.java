package unnamed;

/** The entries (ids) a client config adds to every logged event. */
public interface EntrySource {
    String[] entries();
}
