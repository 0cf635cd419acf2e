/*
 * Base class for InspectLayers access. Subclasses supply insert, update, delete and the query. The
 * three Safely wrappers catch SQLException, log it and let the caller continue.
 */
package unnamed;

import android.database.SQLException;
import android.util.Log;

import java.util.List;

public abstract class InspectLayerDao {
  private static final String TAG = InspectLayerDao.class.getSimpleName();

  public abstract List<Long> insert(List<InspectLayer> list);

  public abstract int update(List<InspectLayer> list);

  public abstract int delete(List<InspectLayer> list);

  public abstract u<List<InspectLayer>> queryLayers(String str, List<LayerKind> list);

  public final List<Long> insertSafely(List<InspectLayer> list) {
    try {
      // On failure an empty list is returned, so from the result alone a failure looks the same as
      // inserting nothing.
      return insert(list);
    } catch (SQLException e) {
      Log.e(TAG, "Error inserting inspect-layers", e);
      return ImmutableList2.emptyList();
    }
  }

  public final void deleteSafely(List<InspectLayer> list) {
    try {
      // The deleted-row count is discarded; failures are only logged.
      delete(list);
    } catch (SQLException e) {
      Log.e(TAG, "Error deleting files", e);
    }
  }

  public final void updateSafely(List<InspectLayer> list) {
    try {
      update(list);
    } catch (SQLException e) {
      Log.e(TAG, "Error updating inspect-info", e);
    }
  }
}
