/*
 * Binds a flow's name into a delete keyed on flowName. A null name binds NULL, which the =
 * comparison never matches.
 */
package unnamed;

final class FlowDeleteAdapter extends DeletionOrUpdateAdapter {
   public FlowDeleteAdapter(AppDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `Flows` WHERE `flowName` = ?";
   }

   @Override
   public final void bind(SqlStatement stmt, Object entity) {
      String flowName = ((Flow) entity).flowName;
      if (flowName == null) {
         stmt.bindNull(1);
         return;
      }
      stmt.bindString(1, flowName);
   }
}
