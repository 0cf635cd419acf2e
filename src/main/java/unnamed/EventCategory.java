package unnamed;

/** The category of a logged client event. */
public enum EventCategory {
    STANDARD
}
