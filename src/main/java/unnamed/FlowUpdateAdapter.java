/*
 * Rewrites every column of one Flows row and finds that row by the same entity's name. Parameter 1
 * and the WHERE key always carry the same value, so this update cannot rename a flow.
 */
package unnamed;

final class FlowUpdateAdapter extends DeletionOrUpdateAdapter {
   public FlowUpdateAdapter(AppDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "UPDATE OR ABORT `Flows` SET `flowName` = ?,`flow` = ?,`versionName` = ?,`timestamp` = ? WHERE `flowName` = ?";
   }

   @Override
   public final void bind(SqlStatement stmt, Object entity) {
      Flow value = (Flow) entity;
      String flowName = value.flowName;
      if (flowName == null) {
         stmt.bindNull(1);
      } else {
         stmt.bindString(1, flowName);
      }

      stmt.bindBlob(2, ProtoConverter2.flowToBytes(value.flow));
      String versionName = value.versionName;
      if (versionName == null) {
         stmt.bindNull(3);
      } else {
         stmt.bindString(3, versionName);
      }

      stmt.bindLong(4, value.timestamp);
      // Parameter 5 is the WHERE key. A null name binds NULL, which matches no row.
      String whereFlowName = value.flowName;
      if (whereFlowName == null) {
         stmt.bindNull(5);
         return;
      }
      stmt.bindString(5, whereFlowName);
   }
}
