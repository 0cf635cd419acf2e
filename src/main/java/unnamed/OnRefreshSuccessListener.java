package unnamed;

final class OnRefreshSuccessListener implements Consumer {
    private final PlayerEventListener owner;

    public OnRefreshSuccessListener(PlayerEventListener owner) {
      this.owner = owner;
    }

    /**
     * This runs when the refresh is subscribed, so the flag is set before any result arrives.
     */
    @Override
    public void accept(Object value) {
      // Mark the video file refresh as in progress.
      owner.owner.isReady.set(true);
    }
  }
