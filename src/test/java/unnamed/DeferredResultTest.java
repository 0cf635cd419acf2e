/*
 * Exercises DeferredResult through Recorder, a subscriber that appends every value, every error
 * and a "done" marker to one list in arrival order. The tests cover chaining map and flatMap, an
 * error skipping the later steps, retryWhen driven by a zipped handler, and work on
 * AppSchedulers.io() whose delivery waits for the main looper. They also cover disposal before
 * delivery and a timeout on a source that never emits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeferredResultTest {

    /** Records what a subscriber is told, and on which thread. */
    static final class Recorder extends BaseAsyncTask<Object> {
        final List<Object> events = new ArrayList<>();
        /**
         * Counted down on error or on completion, so a test can block until the chain has ended
         * either way.
         */
        final CountDownLatch ended = new CountDownLatch(1);
        /**
         * Set only by onNext and onError, so after a normal run it holds the thread that delivered
         * the last value.
         */
        Thread thread;

        @Override
        public void onNext(Object value) {
            thread = Thread.currentThread();
            events.add(value);
        }

        @Override
        public void onError(Throwable error) {
            thread = Thread.currentThread();
            events.add(error);
            ended.countDown();
        }

        @Override
        public void onComplete() {
            events.add("done");
            ended.countDown();
        }
    }

    @Test
    public void chainsMapAndFlatMapThenCompletes() {
        Recorder recorder = new Recorder();
        DeferredResult.fromArray(1, 2)
                .map(x -> x * 10)
                .flatMap(x -> DeferredResult.fromArray(x, x + 1))
                .subscribe(recorder);
        // Trace: 1 and 2 become 10 and 20, each expands to itself and itself plus one, and the
        // inner results arrive in source order before "done".
        assertEquals(List.of(10, 11, 20, 21, "done"), recorder.events);
    }

    @Test
    public void errorSkipsLaterStepsAndReachesSubscriber() {
        IllegalStateException failure = new IllegalStateException("boom");
        List<Throwable> seen = new ArrayList<>();
        Recorder recorder = new Recorder();
        DeferredResult.just(1)
                .<Integer>flatMap(x -> DeferredResult.failed(failure))
                .map(x -> { throw new AssertionError("mapped after error"); })
                .doOnError(seen::add)
                .subscribe(recorder);
        // The failure reaches doOnError and the subscriber once each, as the same instance.
        assertEquals(List.of(failure), seen);
        assertEquals(List.of(failure), recorder.events);
    }

    @Test
    public void retriesAsOftenAsTheHandlerSignals() {
        int[] calls = {0};
        Recorder recorder = new Recorder();
        DeferredResult.fromCallable(() -> {
                    calls[0]++;
                    throw new IllegalStateException("attempt " + calls[0]);
                })
                .retryWhen(errors -> DeferredResult.zip(errors, DeferredResult.fromArray(1, 2), (e, n) -> n))
                .subscribe(recorder);
        assertEquals(3, calls[0]);
        assertEquals(List.of("done"), recorder.events);
    }

    @Test
    public void worksOnIoAndDeliversOnMainLooper() throws Exception {
        Thread[] worker = new Thread[1];
        Recorder recorder = new Recorder();
        DeferredResult.fromCallable(() -> {
                    worker[0] = Thread.currentThread();
                    return "v";
                })
                .subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadScheduler.get())
                .subscribe(recorder);
        // Nothing arrives until the main looper runs what was posted to it.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // The loop above waits up to about five seconds for the io work to queue something on the
        // main looper; that delivery has not run yet, so nothing is recorded.
        assertTrue(recorder.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("v", "done"), recorder.events);
        // recorder.thread comes from onNext, so this checks that the value arrived on the main
        // looper's thread while the callable ran on another.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
        assertNotSame(Looper.getMainLooper().getThread(), worker[0]);
    }

    @Test
    public void disposingStopsDelivery() {
        Recorder recorder = new Recorder();
        DeferredResult.just("v").observeOn(MainThreadScheduler.get()).subscribe(recorder);
        // Disposing before the looper runs the posted delivery means that idling it afterwards
        // delivers nothing.
        recorder.dispose();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.events.isEmpty());
    }

    @Test
    public void timeoutFailsASilentSource() throws Exception {
        Recorder recorder = new Recorder();
        // The task never calls its emitter, so only the 20 ms timeout can end the chain; the latch
        // wait allows five seconds for that.
        DeferredResult.create((ImageTask<Object>) emitter -> { }, BackpressureMode.MISSING)
                .timeout(20, TimeUnit.MILLISECONDS)
                .subscribe(recorder);
        assertTrue(recorder.ended.await(5, TimeUnit.SECONDS));
        assertTrue(recorder.events.get(0) instanceof TimeoutException);
    }
}
