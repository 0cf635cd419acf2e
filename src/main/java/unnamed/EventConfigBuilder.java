package unnamed;

/** Collects the parts of an EventConfig; idMapping must be set before build(). */
public final class EventConfigBuilder {
    EventCategory category;
    public int eventCode;
    public IdMappings idMapping;

    public final EventConfigBuilder setCategory(EventCategory category) {
        this.category = category;
        return this;
    }

    public final EventConfig build() {
        return new EventConfig(this);
    }
}
