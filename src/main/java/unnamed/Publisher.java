package unnamed;

/** The name the loaders and batch subscribers give {@link MutableData}: emit posts from any thread. */
public class Publisher<T> extends MutableData<T> {
    public final void emit(T value) {
        publish(value);
    }
}
