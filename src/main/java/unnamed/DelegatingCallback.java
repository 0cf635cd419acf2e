package unnamed;

import com.google.android.apps.common.inject.ActivityScope;

import java.lang.ref.WeakReference;

/**
 * Forwards to a weakly held delegate. With no delegate, only a start or a result is remembered,
 * and it is replayed to the next one set.
 */
@ActivityScope
public final class DelegatingCallback implements ResultListener<ResultPayload> {

  private WeakReference<ResultListener<ResultPayload>> delegateRef;
  private Boolean pendingStart;
  private ResultPayload pendingValue;

  private void clearPending() {
    setPending(false, null);
  }

  /**
   * Sets the delegate.
   */
  public void setDelegate(ResultListener<ResultPayload> delegate) {
    ResultListener<ResultPayload> oldDelegate = getDelegate();
    // Setting the same delegate again triggers no dismiss and no replay.
    if (ObjectUtils.equal(oldDelegate, delegate)) {
      return;
    }

    if (oldDelegate != null) {
      // The replaced delegate is told onDismiss first.
      oldDelegate.onDismiss();
    }

    if (delegate == null) {
      delegateRef = null;
    } else {
      delegateRef = new WeakReference<>(delegate);

      // At most one pending item exists, because setPending overwrites both fields. A pending
      // start is replayed in preference to a value.
      if (pendingStart != null && pendingStart == true) {
        delegate.onStarted();
        clearPending();
      } else if (pendingValue != null) {
        delegate.onResult(pendingValue);
        clearPending();
      }
    }
  }

  @Override
  public void onStarted() {
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onStarted();
    } else {
      setPending(true, null);
    }
  }

  @Override
  public void onRetry() {
    // Retry, dismiss, finish and error are never buffered; each discards anything pending.
    clearPending();
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onRetry();
    }
  }

  @Override
  public void onDismiss() {
    clearPending();
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onDismiss();
    }
  }

  @Override
  public void onFinished() {
    clearPending();
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onFinished();
    }
  }

  @Override
  public void onError() {
    clearPending();
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onError();
    }
  }

  @Override
  public void onResult(ResultPayload value) {
    // Null results are dropped and never buffered.
    if (value == null) {
      // We don't care for null values.
      return;
    }

    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      delegate.onResult(value);
    } else {
      setPending(false, value);
    }
  }

  @Override
  public ResultPayload getResult() {
    ResultListener<ResultPayload> delegate = getDelegate();
    if (delegate != null) {
      return delegate.getResult();
    }

    return null;
  }

  public ResultListener<ResultPayload> getDelegate() {
    if (delegateRef == null) {
      return null;
    }
    // May be null once the delegate has been garbage-collected.
    return delegateRef.get();
  }

  private void setPending(Boolean shouldStart, ResultPayload value) {
    pendingStart = shouldStart;
    pendingValue = value;
  }
}
