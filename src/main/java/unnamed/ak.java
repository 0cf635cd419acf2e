package unnamed;

/** The short name of an update or delete adapter: d gives the SQL, b binds one item. */
public abstract class ak<T> extends DeletionOrUpdateAdapter<T> {
    public ak(AppDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void b(ael statement, Object item);

    @Override
    public final String createQuery() {
        return d();
    }

    @Override
    public final void bind(SqlStatement statement, T item) {
        b(statement, item);
    }
}
