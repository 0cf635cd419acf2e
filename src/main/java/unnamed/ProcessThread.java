package unnamed;

/** A thread of the process-wide flag executor. */
final class ProcessThread extends Thread {
    ProcessThread(Runnable runnable) {
        super(runnable);
    }
}
