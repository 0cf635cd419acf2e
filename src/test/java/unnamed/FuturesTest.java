/*
 * Tests Futures with QueueExecutor, which holds submitted tasks until runAll(), so each test can
 * check that nothing has happened before a given executor runs. The tests cover transform waiting
 * for its executor, a failure passing through transform to a callback and to catching by exception
 * type, and cancellation reaching the input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import org.junit.Test;

public class FuturesTest {

    /** Runs tasks only when asked, to see which executor a step used. */
    static final class QueueExecutor implements Executor {
        final List<Runnable> tasks = new ArrayList<>();

        @Override
        public void execute(Runnable task) {
            tasks.add(task);
        }

        void runAll() {
            // Re-checks the list after each task, so tasks queued while running also run, first in
            // first out.
            while (!tasks.isEmpty()) {
                tasks.remove(0).run();
            }
        }
    }

    @Test
    public void transformRunsOnItsExecutorOnceTheInputCompletes() throws Exception {
        SettableFuture<Integer> input = SettableFuture.create();
        QueueExecutor executor = new QueueExecutor();
        ResultFuture<String> output = Futures.transform(input, x -> "n" + x, executor);
        assertTrue(input.set(4));
        // Only the first set takes effect, and the output stays not done until the queued
        // transform runs.
        assertFalse(input.set(5));
        assertFalse(output.isDone());
        executor.runAll();
        assertEquals("n4", output.get());
    }

    @Test
    public void taskFailurePassesTransformAndIsCaughtByType() throws Exception {
        IOException failure = new IOException("offline");
        QueueExecutor executor = new QueueExecutor();
        ResultFuture<Integer> task = Futures.submit(() -> {
            throw failure;
        }, executor);
        // DirectExecutor runs each following step at once, so only the submitted task waits on the
        // queue.
        ResultFuture<Integer> transformed = Futures.transform(task, x -> x + 1, DirectExecutor.INSTANCE);
        ResultFuture<Integer> notCaught =
                transformed.catching(IllegalStateException.class, e -> -1, DirectExecutor.INSTANCE);
        ResultFuture<Integer> caught = transformed.catching(IOException.class, e -> -2, DirectExecutor.INSTANCE);
        Throwable[] told = new Throwable[1];
        Futures.addCallback(transformed, new FutureCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                throw new AssertionError(result);
            }

            @Override
            public void onFailure(Throwable error) {
                told[0] = error;
            }
        }, DirectExecutor.INSTANCE);
        assertFalse(task.isDone());
        // After the queued task throws, the callback gets the same IOException instance, catching
        // by IOException yields −2, and catching by IllegalStateException lets the failure
        // through, wrapped by get() in an ExecutionException.
        executor.runAll();
        assertSame(failure, told[0]);
        assertEquals(-2, (int) caught.get());
        try {
            notCaught.get();
            throw new AssertionError("expected failure");
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void cancellingTheResultCancelsTheInput() {
        SettableFuture<Integer> input = SettableFuture.create();
        ResultFuture<Integer> output =
                Futures.transformAsync(input, x -> Futures.immediateFuture(x), DirectExecutor.INSTANCE);
        // Cancelling the result of transformAsync must cancel the input it is still waiting on.
        output.cancel(false);
        assertTrue(input.isCancelled());
    }
}
