/*
 * Runnable that inserts one VersionEntity through the repository's database; VersionRepository
 * uses the two-argument form for waited-on inserts and the byte[] form for fire-and-forget ones.
 */
package unnamed;

final class InsertVersionTask implements Runnable {
   private final int kind;
   private final VersionRepository repository;
   private final VersionEntity version;

   public final void run() {
      // Both branches do the same insert, so the result is the same whichever constructor set
      // kind.
      switch(this.kind){
         case 1:
            VersionRepository repository = this.repository;
            VersionEntity version = this.version;
            repository.database.insertVersion(version);
            break;
         default: {
            VersionRepository repository2 = this.repository;
            VersionEntity version2 = this.version;
            repository2.database.insertVersion(version2);
         }
      }

   }

   public InsertVersionTask(VersionRepository repository, VersionEntity version) {
      this.kind = 0;

      this.repository = repository;
      this.version = version;
   }

   /**
    * The byte[] type alone selects this overload, which sets kind to 1.
    */
   public InsertVersionTask(VersionRepository repository, VersionEntity version, byte[] faults) {
      this.kind = 1;

      this.repository = repository;
      this.version = version;
   }
}
