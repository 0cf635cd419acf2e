/*
 * Holds the SQL that deletes every flow with one version label.
 */
package unnamed;

final class FlowDeleteByVersionQuery extends LeasedValueHolder {
   public FlowDeleteByVersionQuery(AppDatabase __db) {
      super(__db);
   }

   @Override
   public final String getKey() {
      return "DELETE FROM Flows WHERE versionName=?";
   }
}
