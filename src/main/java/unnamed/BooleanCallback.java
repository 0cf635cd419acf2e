package unnamed;

/** Callback that receives a boolean state */
public interface BooleanCallback {
  /**
   * Receives the new enabled state whenever it changes.
   */
  void onEnabledChanged(boolean state);
}
