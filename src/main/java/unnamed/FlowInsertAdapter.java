/*
 * Writes a Flow into the four Flows columns for an insert that replaces any conflicting row.
 */
package unnamed;

final class FlowInsertAdapter extends InsertionAdapter {
   public FlowInsertAdapter(AppDatabase __db) {
      super(__db);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR REPLACE INTO `Flows` (`flowName`,`flow`,`versionName`,`timestamp`) VALUES (?,?,?,?)";
   }

   @Override
   public final void bind(SqlStatement stmt, Object entity) {
      // Parameters follow the column list: name, document bytes, version, timestamp. The two
      // strings bind NULL when null, and the document goes through flowToBytes with no null check
      // here.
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
   }
}
