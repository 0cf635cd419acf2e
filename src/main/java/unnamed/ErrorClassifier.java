/*
 * Lets a caller ask whether a throwable counts as fatal or retryable.
 */
package unnamed;

public interface ErrorClassifier {
    boolean isFatal(Throwable th);
    boolean isRetryable(Throwable th);
}
