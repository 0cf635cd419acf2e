package unnamed;

/** A value ({@link x}) that tasks publish their results to from any thread. */
public class ObservableData<T> extends ObservableValue<T> {
    public ObservableData() {}

    public ObservableData(T initial) {
        super(initial);
    }
}
