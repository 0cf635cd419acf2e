package unnamed;

/** The debug memory metric's extension when none is set: it adds nothing. */
public enum EmptyExtension {
    INSTANCE
}
