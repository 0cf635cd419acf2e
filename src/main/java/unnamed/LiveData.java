package unnamed;

/** The name some callers give {@link x}; tasks also post to it from other threads, as to a {@link Publisher}. */
public class LiveData<T> extends Publisher<T> {
}
