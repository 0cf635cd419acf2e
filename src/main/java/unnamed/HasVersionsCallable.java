/*
 * Callable that reports whether the repository's current project has any stored versions,
 * returning Boolean true when the count for the project's name is above zero.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class HasVersionsCallable implements Callable {
   private final VersionRepository repository;

   public final Object call() {
      VersionRepository repository = this.repository;
      return Boolean.valueOf(repository.database.countByProject(repository.project.name) > 0);
   }

   public HasVersionsCallable(VersionRepository repository) {
      this.repository = repository;
   }
}
