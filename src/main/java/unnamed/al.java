package unnamed;

/** The short name of an insertion adapter: d gives the SQL, c binds one item. */
public abstract class al<T> extends InsertionAdapter<T> {
    public al(AppDatabase database) {
        super(database);
    }

    public abstract String d();

    public abstract void c(ael statement, Object item);

    @Override
    public final String createQuery() {
        return d();
    }

    @Override
    public final void bind(SqlStatement statement, T item) {
        c(statement, item);
    }
}
