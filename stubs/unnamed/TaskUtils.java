// Stand-in for Google Play services' result-to-task conversion.
package unnamed;

public final class TaskUtils {
    private TaskUtils() {}

    public static BaseTask wrap(ListenableFuture<?> result) {
        return new TaskImpl(result);
    }
}
