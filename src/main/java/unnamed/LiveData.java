package unnamed;

/** The name some callers give {@link x}. */
public class LiveData<T> extends x<T> {
}
