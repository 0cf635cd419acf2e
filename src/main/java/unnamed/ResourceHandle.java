package unnamed;

/** An open helper: opens the database on first use and closes it. */
public interface ResourceHandle {
    ady getResource();

    default ady getWritableDatabase() {
        return getResource();
    }

    void close();
}
