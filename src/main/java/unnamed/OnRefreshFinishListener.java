package unnamed;

final class OnRefreshFinishListener implements CompletionAction {
    private final PlayerEventListener owner;

    public OnRefreshFinishListener(PlayerEventListener owner) {
      this.owner = owner;
    }

    /**
     * This runs after the refresh ends, whether it succeeded or failed.
     */
    @Override
    public void run() {
      // The video file refresh is no longer in progress.
      owner.owner.isReady.set(false);
    }
  }
