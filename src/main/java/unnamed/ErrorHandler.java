package unnamed;

/** An error consumer whose implementations take the error in onError. */
public interface ErrorHandler extends Consumer<Throwable> {
    void onError(Object throwable);

    @Override
    default void accept(Throwable throwable) {
        onError(throwable);
    }
}
