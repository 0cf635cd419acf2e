package unnamed;

/**
 * The short name of a compiled statement (SqlStatement holds the implementation): f binds null,
 * i a string, g a long, j a blob.
 */
public abstract class ael {
    public abstract void bindNull(int index);

    public abstract void bindString(int index, String value);

    public abstract void bindLong(int index, long value);

    public abstract void bindBlob(int index, byte[] value);

    public final void f(int index) {
        bindNull(index);
    }

    public final void i(int index, String value) {
        bindString(index, value);
    }

    public final void g(int index, long value) {
        bindLong(index, value);
    }

    public final void j(int index, byte[] value) {
        bindBlob(index, value);
    }
}
