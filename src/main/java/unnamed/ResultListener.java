/*
 * Callback contract for an operation's start, result, error, retry, finish and dismissal, plus a
 * getter for its result.
 */
package unnamed;

public abstract interface ResultListener<T> {
    void onError();

    void onResult(T result);

    void onStarted();

    void onRetry();

    T getResult();

    void onFinished();

    void onDismiss();
}
