/*
 * Immutable record passed from RetryErrorMapper to RetryDelayFunction. It holds the paired delay
 * number, the error, and the status code, which is null for errors that are not retried.
 */
package unnamed;

final class RetryAttempt
{
    public final int attempt;
    public final Throwable error;
    public final StatusCode status;

    public RetryAttempt(int attempt, Throwable error, StatusCode status)
        {
            this.attempt = attempt;
            this.error = error;
            this.status = status;
        }
}
