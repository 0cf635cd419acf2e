/*
 * Declares the flow storage operations and adds wrappers for delete, update and insert. Each
 * wrapper catches android.database.SQLException, logs it and returns normally instead of throwing.
 */
package unnamed;

import android.database.SQLException;
import android.util.Log;

import java.util.List;

public abstract class FlowDaoBase {
   private static final String TAG = FlowDaoBase.class.getSimpleName();

   /**
    * The deleted-row count from deleteFlows is dropped, and a failure is logged rather than
    * thrown.
    */
   public final void deleteFlowsSafely(List<Flow> flows) {
      try {
         this.deleteFlows(flows);
      } catch (SQLException e) {
         Log.e(TAG, "Error deleting flows", e);
      }

   }

   /**
    * The updated-row count is dropped. Only SQLException is caught; other exceptions still
    * propagate.
    */
   public final void updateFlowsSafely(List<Flow> flows) {
      try {
         this.updateFlows(flows);
      } catch (SQLException e) {
         Log.e(TAG, "Error deleting flows", e);
      }

   }

   public abstract int deleteFlows(List<Flow> flows);

   public abstract List<Flow> getFlows(String version);

   public abstract List<Long> insertFlows(List<Flow> flows);

   /**
    * On SQLException the caller gets an empty list from ImmutableList2.of() instead of ids.
    */
   public final List<Long> insertFlowsSafely(List<Flow> flows) {
      try {
         return this.insertFlows(flows);
      } catch (SQLException e) {
         Log.e(TAG, "Error inserting flows", e);
         return ImmutableList2.of();
      }
   }

   public abstract ObservableResult<List<Flow>> observeFlows(String version);

   public abstract int updateFlows(List<Flow> flows);
}
