/*
 * Covers three injection helpers. ScopedProviders.cached must make its value once even when get()
 * is called concurrently. ScopedProviders.lazy does not call its binding until the first get and
 * then keeps the value. DispatchingInjectors picks a members-injector factory by the target's
 * class name and rejects classes with no binding.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import javax.inject.Provider;

import org.junit.Test;

/** Scoped bindings make their value once; lazy handles wait for get(). */
public class ScopedProvidersTest {

    @Test
    public void scopedProviderHandsEveryThreadTheSameInstance() throws Exception {
        AtomicInteger made = new AtomicInteger();
        // The latch holds all 16 tasks until every one is submitted, so their get() calls start
        // together.
        CountDownLatch start = new CountDownLatch(1);
        Provider<Object> scoped = ScopedProviders.cached(() -> {
            made.incrementAndGet();
            // Slow enough that the other threads reach get() while the first is still making it.
            LockSupport.parkNanos(20_000_000L);
            return new Object();
        });
        // Eight threads for sixteen tasks, so up to eight calls race while the value is still
        // being made.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            List<Future<Object>> results = new ArrayList<>();
            for (int i = 0; i < 16; i++) {
                results.add(pool.submit((Callable<Object>) () -> {
                    start.await();
                    return scoped.get();
                }));
            }
            start.countDown();
            Object first = results.get(0).get();
            for (Future<Object> result : results) {
                assertSame(first, result.get());
            }
        } finally {
            // shutdownNow ends the pool even when an assertion fails.
            pool.shutdownNow();
        }
        // One creation in total, despite sixteen calls from eight threads.
        assertEquals(1, made.get());
    }

    @Test
    public void lazyHandleDoesNotAskTheBindingUntilGet() {
        AtomicInteger asked = new AtomicInteger();
        // Each call of the binding yields a new string (value1, value2, ...), so a second call
        // would show up in the text.
        Provider2<String> lazy = ScopedProviders.lazy(() -> "value" + asked.incrementAndGet());
        assertEquals(0, asked.get());
        // a() is the older name of get(); both return the one value.
        assertEquals("value1", lazy.a());
        assertEquals("value1", lazy.get());
        // The count stays 1 after both reads, so the value is kept rather than made again.
        assertEquals(1, asked.get());
    }

    @Test
    public void dispatchingInjectorUsesTheFactoryBoundToTheClassName() {
        List<Object> injected = new ArrayList<>();
        // This factory names its method createInjector(); the dispatcher asks through map().
        MembersInjectorFactory factory = new MembersInjectorFactory() {
            @Override
            public MembersInjector2 createInjector(Object target) {
                return new MembersInjector2() {
                    @Override
                    public void injectMembers(Object t) {
                        injected.add(t);
                    }
                };
            }
        };
        // Factories are keyed by fully qualified class name, and the first map is left empty.
        Map<String, Provider<? extends MembersInjectorFactory>> byName = new HashMap<>();
        byName.put(StringBuilder.class.getName(), () -> factory);
        DispatchingInjector<Object> injector = DispatchingInjectors.create(new HashMap<>(), byName);
        StringBuilder target = new StringBuilder();
        // StringBuilder's name is bound, so the injector from its factory receives the target
        // itself.
        injector.inject(target);
        assertEquals(1, injected.size());
        assertSame(target, injected.get(0));
        try {
            // String has no entry in either map, so inject throws IllegalArgumentException.
            injector.inject("not bound");
            throw new AssertionError("an unbound class must not be injected");
        } catch (IllegalArgumentException expected) {
        }
    }
}
