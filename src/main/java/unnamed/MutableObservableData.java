package unnamed;

/** The name the collection screen gives {@link ObservableData}. */
public class MutableObservableData<T> extends ObservableData<T> {
}
