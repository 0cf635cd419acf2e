/*
 * Forwards ResultListener<Insets> events to a weakly held delegate. A start signal or a non-null
 * result that arrives while no delegate is set is buffered and replayed when a delegate is
 * attached. Retry, dismiss, finish and error are only forwarded, never queued, and each clears
 * whatever was buffered. One event is buffered at a time, so a later start or result replaces the
 * earlier one.
 */
package unnamed;

import com.google.android.apps.common.inject.ActivityScope;

import java.lang.ref.WeakReference;

@ActivityScope
public final class DelegatingCallback implements ResultListener<Insets> {

  /**
   * Held weakly so this activity-scoped object does not keep the delegate alive; a collected
   * delegate behaves as none.
   */
  private WeakReference<ResultListener<Insets>> delegateRef;
  /**
   * True when onStarted arrived without a delegate; setPending writes this field and pendingValue
   * together, so at most one of them is pending.
   */
  private Boolean pendingStart;
  private Insets pendingValue;

  private void clearPending() {
    setPending(false, null);
  }

  /**
   * Sets the delegate.
   */
  public void setDelegate(ResultListener<Insets> delegate) {
    ResultListener<Insets> oldDelegate = getDelegate();
    // Setting the same delegate again does nothing, so it is neither dismissed nor replayed to.
    if (ObjectUtils.equal(oldDelegate, delegate)) {
      return;
    }

    if (oldDelegate != null) {
      // The previous delegate gets onDismiss before it is replaced, even when the new delegate is
      // null.
      oldDelegate.onDismiss();
    }

    if (delegate == null) {
      delegateRef = null;
    } else {
      delegateRef = new WeakReference<>(delegate);

      // A pending start is replayed in preference to a value, then the buffer is emptied.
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
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onStarted();
    } else {
      setPending(true, null);
    }
  }

  @Override
  public void onRetry() {
    clearPending();
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onRetry();
    }
  }

  @Override
  public void onDismiss() {
    clearPending();
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onDismiss();
    }
  }

  @Override
  public void onFinished() {
    clearPending();
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onFinished();
    }
  }

  @Override
  public void onError() {
    clearPending();
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onError();
    }
  }

  @Override
  public void onResult(Insets value) {
    // A null result is dropped without touching anything already buffered.
    if (value == null) {
      // We don't care for null values.
      return;
    }

    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      delegate.onResult(value);
    } else {
      setPending(false, value);
    }
  }

  @Override
  public Insets getResult() {
    ResultListener<Insets> delegate = getDelegate();
    if (delegate != null) {
      return delegate.getResult();
    }

    // With no delegate there is no result to report.
    return null;
  }

  public ResultListener<Insets> getDelegate() {
    if (delegateRef == null) {
      return null;
    }
    return delegateRef.get();
  }

  private void setPending(Boolean shouldStart, Insets value) {
    pendingStart = shouldStart;
    pendingValue = value;
  }
}
