package unnamed;

/** Receiver of a stream: a takes a value, b the error, c the completion. */
public interface kmf<T> {
    void a(T value);

    void b(Throwable error);

    void c();
}
