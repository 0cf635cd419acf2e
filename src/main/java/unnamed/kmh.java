package unnamed;

/** The receiver a kmi source emits into; as a Consumer (e.g. in an ObserverBinding) it emits each value. */
public interface kmh<T> extends kmf<T>, Consumer<T> {
    @Override
    default void accept(T value) {
        a(value);
    }
}
