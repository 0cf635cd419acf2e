package unnamed;

/** Callback invoked on completion */
public interface CompletionCallback {
  /**
   * Called when the work finishes; carries no result.
   */
  void onComplete();
}
