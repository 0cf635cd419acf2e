/*
 * Runnable that calls refresh on the CollaboratorsRepository in the owner's fileSystem field, read
 * when it runs.
 */
package unnamed;

public final class CacheFlushTask implements Runnable {
  private final AppDependencies owner;
  public CacheFlushTask(AppDependencies owner) {
    this.owner = owner;
  }
  @Override
  public final void run() {
    CollaboratorsRepository store = owner.fileSystem;
    store.refresh();
  }
}
