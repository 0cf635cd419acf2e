/*
 * Releases every latch registered through execute2 by counting each down once, then empties the
 * list so the same latches are not counted down again later.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

final class LatchReleaser implements Runnable {
    private final RequestExecutor owner;

    @Override
    public final void run() {
        RequestExecutor request = this.owner;
        for (CountDownLatch latch : request.waiters) {
            latch.countDown();
        }
        request.waiters.clear();
    }

    public LatchReleaser(RequestExecutor owner) {
        this.owner = owner;
    }
}
