package unnamed;

/** The name some callers give {@link x}. */
public class MutableLiveData<T> extends x<T> {
}
