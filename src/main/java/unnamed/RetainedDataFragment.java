/*
 * Headless fragment that is kept across configuration changes and holds state maps keyed by any
 * object. getOrCreate returns the instance registered under TAG or adds a new one. Callers then
 * put state in with storeState and take it back with removeState. retainedData is created in
 * onCreate2, so storeState and removeState need that callback to have run first.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RetainedDataFragment extends ActivityFragment {
  private static final String TAG = "RetainedDataFragment";
  private Map<Object, Map<String, Object>> retainedData;

  /**
   * Static and synchronized, so concurrent callers cannot both miss the lookup and add two
   * fragments.
   */
  public static synchronized RetainedDataFragment getOrCreate(FragmentHostActivity activity) {
    FragmentManager2 fm = activity.cm();
    RetainedDataFragment fragment = (RetainedDataFragment) fm.v(TAG);

    if (fragment != null) {
      return fragment;
    }

    fragment = new RetainedDataFragment();
    fd ft = fm.c();
    ft.o(fragment, TAG);
    ft.e();
    return fragment;
  }

  public void storeState(Object tag, Map<String, Object> data) {
    // A second store under the same tag replaces the first map.
    retainedData.put(tag, data);
  }
  public Map<String, Object> removeState(Object tag) {
    // Returns the map and forgets it, so each stored map is handed out once; null when nothing is
    // stored under the tag.
    return retainedData.remove(tag);
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    // Keep this fragment across configuration changes.
    J = true;
    FragmentManager2 fragmentManager = A;
    if (fragmentManager != null) {
      fragmentManager.v.b(this);
    } else {
      K = true;
    }
    // Created here, not in a field initializer, so the map exists only once onCreate2 has run.
    retainedData = new HashMap<>();
  }
}
