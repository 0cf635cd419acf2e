package unnamed;

/** The name the collection screen gives {@link Publisher}; batch subscribers emit to it. */
public class MutableObservableData<T> extends Publisher<T> {
}
