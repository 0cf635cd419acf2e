/*
 * Keeps named disposable sets for a service, cancels one when it is removed, and disposes all of
 * them when the service is destroyed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A service that disposes its disposables when it is destroyed. */
public abstract class MultiDisposableService extends BaseService {
  public final Map<String, DisposableSet> disposables = new HashMap<>();

  public final void removeDisposable(String key) {
    DisposableSet disposable = disposables.get(key);
    if (disposable != null) {
      // An unknown key is ignored, and a found set is cancelled before its entry is dropped.
      disposable.cancel();
      disposables.remove(key);
    }
  }

  @Override
  public void onDestroy() {
    for (DisposableSet disposable : disposables.values()) {
      disposable.dispose();
    }
    disposables.clear();
    super.onDestroy();
  }
}
