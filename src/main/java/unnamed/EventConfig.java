package unnamed;

/** How one kind of client event is logged: its category, event code and stage ids. */
public final class EventConfig {
    public final EventCategory category;
    public final int eventCode;
    public final IdMappings idMapping;

    EventConfig(EventConfigBuilder builder) {
        this.category = builder.category;
        this.eventCode = builder.eventCode;
        this.idMapping = builder.idMapping;
    }
}
