package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server calls' retry handler: waits and retries on UNAVAILABLE, gives up on other errors. */
@RunWith(RobolectricTestRunner.class)
public class RetryBackoffTest {
    private final AtomicInteger attempts = new AtomicInteger();

    /** Runs a call that fails with the given codes in turn and then answers "done". */
    private Object run(StatusCode... failures) throws Exception {
        GalleryDesignsStub stub = new GalleryDesignsStub((Channel) new kjm(keb.f(ApiVersion.V2.host, 443)).d(), CallOptions.DEFAULT);
        CompletableFuture<Object> outcome = new CompletableFuture<>();
        DeferredResult.create((ImageTask<String>) callback -> {
            int attempt = attempts.getAndIncrement();
            if (attempt < failures.length) {
                callback.onError(new StatusRuntimeException(failures[attempt], null));
            } else {
                callback.onNext("done");
                callback.onComplete();
            }
        }, BackpressureMode.MISSING)
                // The client is only needed for UNAUTHENTICATED, which these calls never see.
                .retryWhen(new RetryWithBackoff(null, stub))
                .subscribe(new Callback<String>() {
                    @Override public void accept(String value) { onNext(value); }
                    @Override public void onNext(String value) { outcome.complete(value); }
                    @Override public void onError(Throwable error) { outcome.complete(error); }
                    @Override public void onComplete() { }
                });
        return outcome.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void unavailableIsRetriedAfterBackoff() throws Exception {
        long start = System.nanoTime();
        assertEquals("done", run(StatusCode.UNAVAILABLE, StatusCode.UNAVAILABLE));
        assertEquals(3, attempts.get());
        // The first two delays are 1 s each.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 2000);
    }

    @Test
    public void otherErrorsGiveUpAtOnce() throws Exception {
        Object outcome = run(StatusCode.NOT_FOUND);
        assertEquals(StatusCode.NOT_FOUND, ((StatusRuntimeException) outcome).status.code);
        assertEquals(1, attempts.get());
    }
}
