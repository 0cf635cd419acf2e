package unnamed;

/** The name the repositories give {@link ObservableData}. */
public class MutableData<T> extends ObservableData<T> {
}
