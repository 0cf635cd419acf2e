package unnamed;

/** Handle on running work; disposing stops its delivery. */
public interface Disposable {
    void dispose();

    boolean isDisposed();
}
