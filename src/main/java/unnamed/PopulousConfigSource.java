package unnamed;

/** Where the people-suggestion library reads its flags. */
public interface PopulousConfigSource {
    Flags getFlags();
}
