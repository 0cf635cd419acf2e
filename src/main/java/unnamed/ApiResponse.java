package unnamed;

/** A value with up to two companions; the factory binds one with both absent. */
public final class ApiResponse<T, A, B> {
    public final T value;
    public final A first;
    public final B second;

    public ApiResponse(T value, A first, B second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
