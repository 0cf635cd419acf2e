package unnamed;

/** The name the loaders give {@link x}. */
public class ObservableValue<T> extends x<T> {
    public ObservableValue() {}

    public ObservableValue(T initial) {
        super(initial);
    }
}
