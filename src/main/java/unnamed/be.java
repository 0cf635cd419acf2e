package unnamed;

/** The short name of a leased statement: d gives its SQL. */
public abstract class be extends LeasedValueHolder {
    public be(AppDatabase database) {
        super(database);
    }

    public abstract String d();

    @Override
    protected final String getKey() {
        return d();
    }
}
