package unnamed;

/** The name the image preview gives {@link ObservableData}. */
public class LiveData3<T> extends MutableData<T> {
}
