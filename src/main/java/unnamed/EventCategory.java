package unnamed;

/** The category (client id) of a logged client event: the share sheet's standard one, or the comments'. */
public enum EventCategory {
    STANDARD,
    COMMENTS
}
