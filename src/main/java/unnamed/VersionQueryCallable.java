/*
 * Callable that runs one of two lookups on the repository's database: the two-argument constructor
 * lists versions by collection name, and the byte[] constructor finds a single version by name.
 */
package unnamed;

import java.util.concurrent.Callable;

final class VersionQueryCallable implements Callable {
   private final int kind;
   private final VersionRepository repository;
   private final String key;

   public final Object call() {
      VersionRepository repository;
      String key;
      // kind is 0 or 1, fixed by the constructor, so the default branch serves kind 1.
      switch(this.kind){
         case 0:
            repository = this.repository;
            key = this.key;
            return repository.database.getVersionsByCollection(key);
         default: {
            repository = this.repository;
            key = this.key;
            return repository.database.findByName(key);
         }
      }
   }

   public VersionQueryCallable(VersionRepository repository, String key) {
          this.kind = 0;
      this.repository = repository;
      this.key = key;

   }

   /**
    * The byte[] type alone selects this overload; getVersion passes null for it.
    */
   public VersionQueryCallable(VersionRepository repository, String key, byte[] faults) {
          this.kind = 1;
      this.repository = repository;
      this.key = key;
   }
}
