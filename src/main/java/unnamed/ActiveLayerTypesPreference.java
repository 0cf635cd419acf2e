/*
 * Keeps the active inspect layer groups in a shared preference and publishes them as live data. On
 * each change the stored string set is looked up, identifier by identifier, in the catalog's
 * categoriesByName map, and the matches are published; with no stored set, the catalog's featured
 * categories are published.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.Set;

public final class ActiveLayerTypesPreference extends SharedPreferenceLiveData<hyx<InspectLayer2>> {
  private final CategoryCatalog catalog;

  public ActiveLayerTypesPreference(@ApplicationContext Context context, CategoryCatalog catalog) {
    super(PreferenceStore.of(context),
        "com.google.android.apps.improv.key.ACTIVE_INSPECT_LAYER_TYPES",
        catalog.getFeaturedCategories());
    this.catalog = catalog;
  }

  @Override
  protected final void onPreferenceChanged() {
    Set<String> pending = preferences.getStringSet(key, null);
    if (pending == null) {
      setValue(catalog.getFeaturedCategories());
      return;
    }

    // Map each stored identifier to its layer group, skipping unknown ones.
    hzd newCategories = hzi.y();
    for (String item : pending) {
      InspectLayer2 groupName = catalog.categoriesByName.get(item);
      if (groupName != null) {
        newCategories.g(groupName);
      } else {
        Log.e(getClass().getSimpleName(),
            "Unexpected inspect layer group identifier " + item);
      }
    }

    setValue(newCategories.f());
  }
}
