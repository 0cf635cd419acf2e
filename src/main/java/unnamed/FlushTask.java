package unnamed;

/** Flushes a DeferrableExecutor's queued tasks when it runs. */
final class FlushTask implements Runnable {
    private final DeferrableExecutor owner;

    FlushTask(DeferrableExecutor owner) {
        this.owner = owner;
    }

    /** Scheduled from execute; flushes the same way. */
    FlushTask(DeferrableExecutor owner, byte[] unused) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.flush();
    }
}
