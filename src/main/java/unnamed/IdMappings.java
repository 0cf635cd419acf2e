package unnamed;

/** The log ids of one client event's stages: request, response, error, cancel, start and end. */
public final class IdMappings {
    public final int requestId;
    public final int responseId;
    public final int errorId;
    public final int cancelId;
    public final int startId;
    public final int endId;

    IdMappings(IdMappingBuilder builder) {
        this.requestId = builder.requestId;
        this.responseId = builder.responseId;
        this.errorId = builder.errorId;
        this.cancelId = builder.cancelId;
        this.startId = builder.startId;
        this.endId = builder.endId;
    }

    public static IdMappingBuilder newBuilder() {
        return new IdMappingBuilder();
    }
}
