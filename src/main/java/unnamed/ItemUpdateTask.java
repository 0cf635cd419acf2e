package unnamed;

/** Runs on the chips' owner's handler: hands it one chip item whose details a lookup filled in. */
final class ItemUpdateTask implements Runnable {
    private final ItemUpdateNotifier notifier;
    private final ChipItem item;

    ItemUpdateTask(ItemUpdateNotifier notifier, ChipItem item) {
        this.notifier = notifier;
        this.item = item;
    }

    @Override
    public final void run() {
        notifier.owner.onItemUpdated(item);
    }
}
