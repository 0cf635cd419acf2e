package unnamed;

/** Collects the stage ids of an IdMappings. */
public final class IdMappingBuilder {
    public int requestId;
    public int responseId;
    public int errorId;
    public int cancelId;
    public int startId;
    public int endId;

    public final IdMappings build() {
        return new IdMappings(this);
    }
}
