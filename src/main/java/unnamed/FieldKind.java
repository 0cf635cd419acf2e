package unnamed;

/** The kind of value a map entry's key or value holds. */
public enum FieldKind {
    STRING,
    MESSAGE
}
