package unnamed;

/** A field or target of a person with its score and the containers it came from. */
public interface ScoredEntry {
    ContainerLookup getScore();
}
