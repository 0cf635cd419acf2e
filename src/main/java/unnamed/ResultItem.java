package unnamed;

/**
 * One field (an email, phone, ...) of a RankedResult. name identifies the field among the person's
 * fields, key is its normalized value (equal keys are the same field), descriptor its type and
 * value, and containers where it was found, with its affinity score.
 */
public final class ResultItem implements KeyedEntry, ScoredEntry {
    public final String name;
    public final String key;
    public final ContactField descriptor;
    public final ContainerLookup containers;

    public ResultItem(String name, String key, ContactField descriptor, ContainerLookup containers) {
        this.name = name;
        this.key = key;
        this.descriptor = descriptor;
        this.containers = containers;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final ContainerLookup getScore() {
        return containers;
    }
}
