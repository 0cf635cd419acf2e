/*
 * Empties every table of the owner's gallery database; SandboxDialogFragment runs it on its
 * executor and waits for it.
 */
package unnamed;

final class VisibilityUpdateRunnable implements Runnable {
  private final SandboxDialogFragment owner;

  @Override
  public final void run() {
    SandboxDialogFragment fragment = owner;
    fragment.galleryDatabase.clearAllTables();
  }

  public VisibilityUpdateRunnable(SandboxDialogFragment fragment) {
    owner = fragment;
  }
}
