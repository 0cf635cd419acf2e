package unnamed;

import java.util.List;

/** Holder for annotation state to apply once the player is ready. */
final class PendingState {
    /**
     * PlayerEventListener applies these fields once the player reaches state 3, then clears them.
     */
    public boolean hasPending;
    public Insets pending;

    public List<Sheet> items;
  }
