package unnamed;

/** The name some callers give {@link LiveData}. */
public class MutableLiveData<T> extends LiveData<T> {
}
