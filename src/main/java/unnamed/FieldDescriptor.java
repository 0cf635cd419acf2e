package unnamed;

/** One of the account's own fields, known by name; results on a field of that name are narrowed. */
public final class FieldDescriptor {
    private final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }

    public final String name() {
        return name;
    }
}
