/*
 * A small reactive stream. Each factory or operator returns a new DeferredResult whose runInto,
 * called on every subscribe, subscribes its upstream through subscribeInto with a Relay that
 * overrides only the signals it changes. Every run gets an Emitter that drops signals after the
 * first error, completion or disposal, and that holds disposables (timers, upstream runs) released
 * when it is disposed, so disposal spreads up the chain. observeOn keeps order through SerialHop,
 * and the many short names forward to the main sources and operators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lazy stream of values that ends with completion or one error. Nothing runs until subscribe;
 * each subscriber gets its own run. subscribeOn picks the thread the work starts on, observeOn the
 * thread that delivers values, the error and completion. Disposing what subscribe returns stops
 * delivery and disposes the work upstream.
 */
public abstract class DeferredResult<T> {

    /** Runs this stream into the emitter. */
    abstract void runInto(Emitter<T> emitter) throws Exception;

    // ---- sources

    /** The source emits into the callback; every emission is pushed straight on, so the mode changes nothing here. */
    public static <T> DeferredResult<T> create(ImageTask<T> source, BackpressureMode mode) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // The source may call the emitter from any thread. The emitter drops calls that
                // come after it has ended or been disposed.
                source.execute(emitter);
            }
        };
    }

    public static <T> DeferredResult<T> create(kmi<T> source, BackpressureMode mode) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                source.a(emitter);
            }
        };
    }

    public static <T> DeferredResult<T> just(T value) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // Sends the value and then completion, both on the thread that subscribed.
                emitter.onNext(value);
                emitter.onComplete();
            }
        };
    }

    public static <T> DeferredResult<T> failed(Throwable error) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // Only the error is signalled; no value comes before it.
                emitter.onError(error);
            }
        };
    }

    public static <T> DeferredResult<T> empty() {
        // An empty list has no items, so fromIterable goes straight to completion.
        return fromIterable(new ArrayList<T>());
    }

    /** Calls the callable on subscribe and delivers what it returns. */
    public static <T> DeferredResult<T> fromCallable(Callable<? extends T> callable) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) throws Exception {
                // A throw from call reaches run's catch and becomes this stream's error. In that
                // case no value or completion is sent.
                T value = callable.call();
                emitter.onNext(value);
                emitter.onComplete();
            }
        };
    }

    public static <T> DeferredResult<T> fromIterable(Iterable<? extends T> values) {
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                for (T value : values) {
                    // Checking between items lets a subscriber that disposes midway stop the loop,
                    // and no completion follows.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onNext(value);
                }
                emitter.onComplete();
            }
        };
    }

    @SafeVarargs
    public static <T> DeferredResult<T> fromArray(T... values) {
        // Arrays.asList wraps the array as a list, so fromArray with no arguments completes at
        // once.
        return fromIterable(Arrays.asList(values));
    }

    /** Emits 0 after the delay, then completes. An int delay keeps it apart from the instance delay. */
    public static DeferredResult<Long> delay(int delay, TimeUnit unit) {
        return new DeferredResult<Long>() {
            @Override
            void runInto(Emitter<Long> emitter) {
                // The shared timer sends 0 and then completion once the delay has passed. For
                // example, 2 SECONDS gives a single value of 0 two seconds after subscribe.
                ScheduledFuture<?> timer = AppSchedulers.TIMER.schedule(() -> {
                    emitter.onNext(0L);
                    emitter.onComplete();
                }, delay, unit);
                // Adding the cancel handle means that disposing before the delay has elapsed stops
                // the timer, so nothing is sent.
                emitter.add(cancelling(timer));
            }
        };
    }

    /** Pairs the n-th values of both streams; ends when either ends. */
    public static <A, B, R> DeferredResult<R> zip(DeferredResult<? extends A> first, DeferredResult<? extends B> second,
            BiFunction<? super A, ? super B, ? extends R> combiner) {
        return new DeferredResult<R>() {
            @Override
            void runInto(Emitter<R> emitter) {
                // Both buffers and flags belong to this run only, so each subscriber pairs its own
                // values.
                List<A> firsts = new ArrayList<>();
                List<B> seconds = new ArrayList<>();
                boolean[] done = new boolean[2];
                // Pairs values in arrival order. With firsts [a1, a2] and seconds [b1], it emits
                // combine(a1, b1) and keeps a2. It completes as soon as a finished side has
                // nothing left to pair, since no further pair can form.
                Runnable drain = () -> {
                    while (!firsts.isEmpty() && !seconds.isEmpty()) {
                        emitter.onNext(combiner.apply(firsts.remove(0), seconds.remove(0)));
                    }
                    if ((done[0] && firsts.isEmpty()) || (done[1] && seconds.isEmpty())) {
                        emitter.onComplete();
                    }
                };
                first.subscribeInto(emitter, new Relay<A, R>(emitter) {
                    @Override
                    public void onNext(A value) {
                        // Both sides lock the shared emitter, so the two lists and the done flags
                        // change under one lock even when the streams emit on different threads.
                        synchronized (emitter) {
                            firsts.add(value);
                            drain.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion only marks this side done; drain decides whether the stream
                        // can end now.
                        synchronized (emitter) {
                            done[0] = true;
                            drain.run();
                        }
                    }
                });
                second.subscribeInto(emitter, new Relay<B, R>(emitter) {
                    @Override
                    public void onNext(B value) {
                        synchronized (emitter) {
                            seconds.add(value);
                            drain.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        synchronized (emitter) {
                            done[1] = true;
                            drain.run();
                        }
                    }
                });
            }
        };
    }

    // ---- other names callers use for the sources above

    public static <T> DeferredResult<T> of(ImageTask<T> source, BackpressureMode mode) {
        return create(source, mode);
    }

    public static <T> DeferredResult<T> of(kmi<T> source, BackpressureMode mode) {
        return create(source, mode);
    }

    public static <T> DeferredResult<T> d(ImageTask<T> source, BackpressureMode mode) {
        return create(source, mode);
    }

    public static <T> DeferredResult<T> d(kmi<T> source, BackpressureMode mode) {
        return create(source, mode);
    }

    public static <T> DeferredResult<T> of(T value) {
        return just(value);
    }

    public static <T> DeferredResult<T> immediate(T value) {
        return just(value);
    }

    /** Each element in turn: TypeConverter turns a list response into a stream of its items. */
    public static <T> DeferredResult<T> j(Iterable<? extends T> values) {
        return fromIterable(values);
    }

    /** Completes at once without a value. */
    public static <T> DeferredResult<T> success() {
        return empty();
    }

    public static <T> DeferredResult<T> error(Throwable error) {
        return failed(error);
    }

    public static <T> DeferredResult<T> failure(Throwable error) {
        return failed(error);
    }

    public static <T> DeferredResult<T> g(Throwable error) {
        return failed(error);
    }

    public static <T> DeferredResult<T> of(Callable<? extends T> callable) {
        return fromCallable(callable);
    }

    public static <T> DeferredResult<T> fromTask(Callable<? extends T> callable) {
        return fromCallable(callable);
    }

    public static <T> DeferredResult<T> i(Callable<? extends T> callable) {
        return fromCallable(callable);
    }

    public static <T> DeferredResult<T> from(Iterable<? extends T> values) {
        return fromIterable(values);
    }

    public static <T> DeferredResult<T> fromList(Iterable<? extends T> values) {
        return fromIterable(values);
    }

    @SafeVarargs
    public static <T> DeferredResult<T> sequence(T... values) {
        return fromArray(values);
    }

    public static <A, B, R> DeferredResult<R> combine(DeferredResult<? extends A> first,
            DeferredResult<? extends B> second, BiFunction<? super A, ? super B, ? extends R> combiner) {
        return zip(first, second, combiner);
    }

    // ---- operators

    public final <R> DeferredResult<R> map(Function<? super T, ? extends R> mapper) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<R>() {
            @Override
            void runInto(Emitter<R> emitter) {
                upstream.subscribeInto(emitter, new Relay<T, R>(emitter) {
                    @Override
                    public void onNext(T value) {
                        R mapped;
                        try {
                            // Only a RuntimeException from the mapper is caught. It ends the
                            // stream as an error, and the emitter then drops every later upstream
                            // value.
                            mapped = mapper.apply(value);
                        } catch (RuntimeException e) {
                            emitter.onError(e);
                            return;
                        }
                        emitter.onNext(mapped);
                    }
                });
            }
        };
    }

    /**
     * Runs the stream the mapper returns for each value and delivers their values; completes when
     * this stream and every inner one have completed.
     */
    public final <R> DeferredResult<R> flatMap(Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<R>() {
            @Override
            void runInto(Emitter<R> emitter) {
                // Counts live streams: 1 for upstream plus one per inner stream. With two values
                // it goes 1, 2, 3, and then each inner completion and the upstream's own
                // completion bring it down to 0, at which point completion is sent.
                int[] active = {1};
                Runnable finishOne = () -> {
                    synchronized (active) {
                        if (--active[0] == 0) {
                            emitter.onComplete();
                        }
                    }
                };
                upstream.subscribeInto(emitter, new Relay<T, R>(emitter) {
                    @Override
                    public void onNext(T value) {
                        DeferredResult<? extends R> inner;
                        try {
                            inner = mapper.apply(value);
                        } catch (RuntimeException e) {
                            emitter.onError(e);
                            return;
                        }
                        // Counted before subscribing, so an inner stream that completes at once
                        // can't bring the count to 0 while upstream is still running.
                        synchronized (active) {
                            active[0]++;
                        }
                        inner.subscribeInto(emitter, new Relay<R, R>(emitter) {
                            @Override
                            public void onNext(R innerValue) {
                                // Values from inner streams on different threads go downstream one
                                // at a time, under the same lock as the count.
                                synchronized (active) {
                                    emitter.onNext(innerValue);
                                }
                            }

                            @Override
                            public void onComplete() {
                                finishOne.run();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        // Upstream's completion removes its own starting count of 1; the stream
                        // ends only when every inner stream has finished too.
                        finishOne.run();
                    }
                });
            }
        };
    }

    /** Starts the work on the scheduler. */
    public final DeferredResult<T> subscribeOn(Executor scheduler) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // Upstream starts on the scheduler's thread, so with a scheduler that has its own
                // threads, subscribe returns before the work runs. A disposal that comes before
                // the task runs means upstream never starts.
                scheduler.execute(() -> {
                    if (!emitter.isDisposed()) {
                        upstream.subscribeInto(emitter, new Relay<T, T>(emitter));
                    }
                });
            }
        };
    }

    /** Disposes the upstream on the scheduler rather than on the disposing thread. */
    public final DeferredResult<T> unsubscribeOn(Executor scheduler) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // inner is not added to the downstream emitter, so disposal reaches upstream only
                // through the scheduled dispose below.
                Emitter<T> inner = new Emitter<T>(new Relay<T, T>(emitter));
                emitter.add(runOnDispose(() -> scheduler.execute(inner::dispose)));
                upstream.run(inner);
            }
        };
    }

    /** Delivers values, the error and completion on the scheduler, in order. */
    public final DeferredResult<T> observeOn(Executor scheduler) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // One SerialHop per run keeps signals in arrival order even on a pool with many
                // threads. For example, values 1 and 2 and then completion are delivered in that
                // order.
                Executor serial = new SerialHop(scheduler);
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onNext(T value) {
                        serial.execute(() -> emitter.onNext(value));
                    }

                    @Override
                    public void onError(Throwable error) {
                        serial.execute(() -> emitter.onError(error));
                    }

                    @Override
                    public void onComplete() {
                        serial.execute(emitter::onComplete);
                    }
                });
            }
        };
    }

    /** Delivers each value and the completion that much later; an error comes at once. */
    public final DeferredResult<T> delay(long time, TimeUnit unit) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onNext(T value) {
                        // Each value gets its own timer, added to the emitter so that disposing
                        // cancels the timers still pending.
                        emitter.add(cancelling(AppSchedulers.TIMER.schedule(() -> emitter.onNext(value), time, unit)));
                    }

                    @Override
                    public void onComplete() {
                        // Completion arrives after the last value, so its timer is due no sooner
                        // than any value's. An error passes at once through Relay, and once the
                        // emitter has ended, values still waiting on timers are dropped.
                        emitter.add(cancelling(AppSchedulers.TIMER.schedule(emitter::onComplete, time, unit)));
                    }
                });
            }
        };
    }

    /** Fails with TimeoutException when no value, error or completion comes within the time. */
    public final DeferredResult<T> timeout(long time, TimeUnit unit) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // lock guards timer[0] and upstreamRun[0], which the timer thread, the upstream's
                // threads and the disposer all touch.
                Object lock = new Object();
                ScheduledFuture<?>[] timer = new ScheduledFuture<?>[1];
                Disposable[] upstreamRun = new Disposable[1];
                class TimeoutRelay extends Relay<T, T> {
                    TimeoutRelay() {
                        super(emitter);
                    }

                    /** Restarts the timer; false once it has fired. */
                    boolean rearm() {
                        synchronized (lock) {
                            // cancel(false) fails once the timer has run, which is how a value
                            // arriving after the timeout is recognised and dropped.
                            if (timer[0] == null || !timer[0].cancel(false)) {
                                return false;
                            }
                            arm();
                            return true;
                        }
                    }

                    void arm() {
                        // When the timer fires, the timeout error goes downstream first. Then the
                        // upstream run is disposed, if subscribeInto has already returned it.
                        timer[0] = AppSchedulers.TIMER.schedule(() -> {
                            emitter.onError(new TimeoutException());
                            synchronized (lock) {
                                if (upstreamRun[0] != null) {
                                    upstreamRun[0].dispose();
                                }
                            }
                        }, time, unit);
                    }

                    @Override
                    public void onNext(T value) {
                        if (rearm()) {
                            emitter.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // A failed cancel means the timeout has already fired and sent its error,
                        // so this late error or completion is dropped.
                        if (timer[0].cancel(false)) {
                            emitter.onError(error);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (timer[0].cancel(false)) {
                            emitter.onComplete();
                        }
                    }
                }
                TimeoutRelay relay = new TimeoutRelay();
                // arm writes timer[0], so it runs under the lock. It also runs before subscribing,
                // so the first onNext finds a timer to rearm.
                synchronized (lock) {
                    relay.arm();
                }
                // Disposing downstream cancels the pending timer, so no timeout error fires once
                // the subscriber has gone.
                emitter.add(runOnDispose(() -> {
                    synchronized (lock) {
                        timer[0].cancel(false);
                    }
                }));
                Disposable run = upstream.subscribeInto(emitter, relay);
                synchronized (lock) {
                    upstreamRun[0] = run;
                }
            }
        };
    }

    /**
     * On an error, hands the errors (as a stream) to the handler and subscribes again each time the
     * stream it returns emits; its error or completion ends this stream the same way.
     */
    public final DeferredResult<T> retryWhen(
            Function<? super DeferredResult<? extends Throwable>, ? extends DeferredResult<?>> handler) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // errors[0] is filled in when the handler's stream subscribes to errorStream. Each
                // upstream error is then pushed there instead of ending this stream.
                Emitter<Throwable>[] errors = new Emitter[1];
                Runnable[] resubscribe = new Runnable[1];
                // Each resubscribe starts a fresh upstream run. Its values and completion pass
                // straight down; only its error is diverted.
                resubscribe[0] = () -> upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onError(Throwable error) {
                        errors[0].onNext(error);
                    }
                });
                DeferredResult<Throwable> errorStream = new DeferredResult<Throwable>() {
                    @Override
                    void runInto(Emitter<Throwable> errorEmitter) {
                        errors[0] = errorEmitter;
                    }
                };
                DeferredResult<?> signals = handler.apply(errorStream);
                // Every value the handler's stream emits, whatever it is, triggers one more
                // upstream run. The handler stream's error or completion goes downstream through
                // Relay's defaults.
                signals.subscribeInto(emitter, new Relay<Object, T>(emitter) {
                    @Override
                    public void onNext(Object signal) {
                        resubscribe[0].run();
                    }
                });
                // The first run starts only after the handler has been applied and its stream
                // subscribed, so errors[0] is set before an upstream error needs it, provided the
                // handler subscribes to errorStream. For example, two failures followed by a
                // success give three runs, and the third run's values reach the subscriber.
                resubscribe[0].run();
            }
        };
    }

    /** Like flatMap, but runs one inner stream at a time, in the order of the values. */
    public final <R> DeferredResult<R> concatMap(Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<R>() {
            @Override
            void runInto(Emitter<R> emitter) {
                java.util.ArrayDeque<T> waiting = new java.util.ArrayDeque<>();
                boolean[] state = new boolean[2]; // [0]: an inner stream runs, [1]: upstream is done
                Runnable[] next = new Runnable[1];
                next[0] = () -> {
                    T value;
                    synchronized (waiting) {
                        // Only one inner stream runs at a time. While one runs, new values wait in
                        // the queue, and the inner stream's completion calls next again.
                        if (state[0]) {
                            return;
                        }
                        value = waiting.poll();
                        if (value == null) {
                            // An empty queue after upstream has ended means every value's inner
                            // stream has finished, so the whole stream completes.
                            if (state[1]) {
                                emitter.onComplete();
                            }
                            return;
                        }
                        state[0] = true;
                    }
                    DeferredResult<? extends R> inner;
                    try {
                        inner = mapper.apply(value);
                    } catch (RuntimeException e) {
                        emitter.onError(e);
                        return;
                    }
                    // Only completion is overridden: the inner stream's values and error go
                    // straight downstream, and its completion frees the slot for the next waiting
                    // value. For example, with values A and B, B waits until A's inner stream
                    // completes, and completion follows once B's inner stream ends and upstream is
                    // done.
                    inner.subscribeInto(emitter, new Relay<R, R>(emitter) {
                        @Override
                        public void onComplete() {
                            synchronized (waiting) {
                                state[0] = false;
                            }
                            // A synchronous inner stream completes inside subscribeInto, so next
                            // recurses once per value. The flag is cleared first so that the next
                            // value can start.
                            next[0].run();
                        }
                    });
                };
                upstream.subscribeInto(emitter, new Relay<T, R>(emitter) {
                    @Override
                    public void onNext(T value) {
                        synchronized (waiting) {
                            waiting.add(value);
                        }
                        // next runs outside the lock, so the mapper and the inner subscribe never
                        // run while waiting is locked. The state flags stop two callers from
                        // starting two inner streams.
                        next[0].run();
                    }

                    @Override
                    public void onComplete() {
                        synchronized (waiting) {
                            state[1] = true;
                        }
                        next[0].run();
                    }
                });
            }
        };
    }

    /** On an error, continues with the stream the fallback returns for it. */
    public final DeferredResult<T> onErrorResumeNext(
            Function<? super Throwable, ? extends DeferredResult<? extends T>> fallback) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onError(Throwable error) {
                        DeferredResult<? extends T> next;
                        try {
                            // The fallback's stream replaces the failed one, and its values, error
                            // and completion go downstream. A throw from the fallback itself ends
                            // the stream with that exception instead.
                            next = fallback.apply(error);
                        } catch (RuntimeException e) {
                            emitter.onError(e);
                            return;
                        }
                        // subscribeInto ties the fallback run to the same emitter, so disposing
                        // downstream stops it too.
                        next.subscribeInto(emitter, new Relay<T, T>(emitter));
                    }
                });
            }
        };
    }

    /** Calls the callbacks as values, the error and completion pass. */
    public final DeferredResult<T> doOnEvents(Consumer<? super T> onNext, Consumer<? super Throwable> onError,
            Action onComplete) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onNext(T value) {
                        // Each callback runs before its signal goes on, on the same thread as the
                        // signal.
                        onNext.accept(value);
                        emitter.onNext(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        onError.accept(error);
                        emitter.onError(error);
                    }

                    @Override
                    public void onComplete() {
                        onComplete.run();
                        emitter.onComplete();
                    }
                });
            }
        };
    }

    /** Values are pushed on as they come, so there is nothing to buffer and this changes nothing. */
    public final DeferredResult<T> buffer(int capacity, boolean delayError) {
        return this;
    }

    /**
     * GalleryLoadTask's step from its page stream to the observer: there is one stream type here,
     * and DrawableObserver counts the values one by one, so they pass on unchanged.
     */
    public final DeferredResult<T> toList() {
        return this;
    }

    /** Hands the subscription to the callback before the work upstream starts. */
    public final DeferredResult<T> doOnSubscribe(Consumer<? super Disposable> onSubscribe) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // The emitter is handed over as the Disposable. If the callback disposes it,
                // subscribeInto below adds the new run to an already disposed emitter, which
                // disposes the run at once so its signals are dropped.
                onSubscribe.accept(emitter);
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter));
            }
        };
    }

    public final DeferredResult<T> doOnNext(Consumer<? super T> onNext) {
        return doOnEvents(onNext, error -> {}, () -> {});
    }

    public final DeferredResult<T> doOnSuccess(Consumer<? super T> onNext) {
        // Every value passes through onNext here, so the callback sees each value, not just one.
        return doOnNext(onNext);
    }

    public final DeferredResult<T> doOnError(Consumer<? super Throwable> onError) {
        return doOnEvents(value -> {}, onError, () -> {});
    }

    /** Runs the action if the subscriber disposes the stream. */
    public final DeferredResult<T> doOnDispose(Action action) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // Error and completion don't dispose the emitter, so this action runs only when
                // the subscriber disposes.
                emitter.add(runOnDispose(action));
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter));
            }
        };
    }

    /** Runs the action once the stream ends by error or completion, or is disposed. */
    public final DeferredResult<T> doFinally(Action action) {
        DeferredResult<T> upstream = this;
        return new DeferredResult<T>() {
            @Override
            void runInto(Emitter<T> emitter) {
                // once is both added to the emitter and disposed after an error or completion. Its
                // compare-and-set makes the action run a single time even when both happen.
                Disposable once = runOnDispose(action);
                emitter.add(once);
                upstream.subscribeInto(emitter, new Relay<T, T>(emitter) {
                    @Override
                    public void onError(Throwable error) {
                        emitter.onError(error);
                        // Disposed after forwarding, so the action runs once downstream has
                        // already seen the end.
                        once.dispose();
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                        once.dispose();
                    }
                });
            }
        };
    }

    // ---- other names callers use for the operators above

    public final <R> DeferredResult<R> v(Function<? super T, ? extends R> mapper) {
        return map(mapper);
    }

    public final <R> DeferredResult<R> then(Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        return flatMap(mapper);
    }

    public final <R> DeferredResult<R> mapAsync(Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        return flatMap(mapper);
    }

    public final <R> DeferredResult<R> o(Function<? super T, ? extends DeferredResult<? extends R>> mapper) {
        return flatMap(mapper);
    }

    public final DeferredResult<T> E(Executor scheduler) {
        return subscribeOn(scheduler);
    }

    public final DeferredResult<T> w(Executor scheduler) {
        return observeOn(scheduler);
    }

    public final DeferredResult<T> F(long time, TimeUnit unit) {
        return timeout(time, unit);
    }

    public final DeferredResult<T> retryWith(
            Function<? super DeferredResult<? extends Throwable>, ? extends DeferredResult<?>> handler) {
        return retryWhen(handler);
    }

    /**
     * compose takes a retry handler and behaves exactly like retryWhen.
     */
    public final DeferredResult<T> compose(
            Function<? super DeferredResult<? extends Throwable>, ? extends DeferredResult<?>> handler) {
        return retryWhen(handler);
    }

    public final DeferredResult<T> z(
            Function<? super DeferredResult<? extends Throwable>, ? extends DeferredResult<?>> handler) {
        return retryWhen(handler);
    }

    public final DeferredResult<T> onError(Consumer<? super Throwable> onError) {
        return doOnError(onError);
    }

    public final DeferredResult<T> r(Consumer<? super Throwable> onError) {
        return doOnError(onError);
    }

    public final DeferredResult<T> recover(Function<? super Throwable, ? extends DeferredResult<? extends T>> fallback) {
        return onErrorResumeNext(fallback);
    }

    public final DeferredResult<T> orElse(Action action) {
        // orElse runs the action on error, on completion or on disposal, just as doFinally does.
        return doFinally(action);
    }

    public final DeferredResult<T> onFinally(Action action) {
        return doFinally(action);
    }

    public final Disposable done(Callback<? super T> callback) {
        // done is another name for subscribe(callback), not a completion hook.
        return subscribe(callback);
    }

    public final Disposable B(Callback<? super T> callback) {
        return subscribe(callback);
    }

    public final Disposable C(Callback<? super T> callback) {
        return subscribe(callback);
    }

    public final Disposable start() {
        // start runs the stream with no callbacks of its own; an error goes to the uncaught
        // handler.
        return subscribe();
    }

    public final Disposable A() {
        return subscribe();
    }

    // ---- subscribing

    /** Runs the stream into the callback; the returned handle stops delivery. */
    public final Disposable subscribe(Callback<? super T> callback) {
        Emitter<T> emitter = new Emitter<T>(callback);
        // A BaseAsyncTask is handed the emitter before the stream runs, so it already holds the
        // handle when the first signal comes.
        if (callback instanceof BaseAsyncTask) {
            ((BaseAsyncTask<?>) callback).attach(emitter);
        }
        // run executes runInto on this thread, so without subscribeOn in the chain, a synchronous
        // source delivers everything before subscribe returns.
        run(emitter);
        return emitter;
    }

    public final <C extends Callback<? super T>> C subscribeWith(C callback) {
        subscribe(callback);
        return callback;
    }

    public final Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(new Callback<T>() {
            @Override
            public void onNext(T value) {
                onNext.accept(value);
            }

            @Override
            public void onError(Throwable error) {
                onError.accept(error);
            }

            // Completion is ignored; only values and the error reach the two consumers.
            @Override
            public void onComplete() {}

            @Override
            public void accept(T value) {
                onNext(value);
            }
        });
    }

    /** Runs the stream for its side effects; an error goes to the thread's uncaught handler. */
    public final Disposable subscribe() {
        return subscribe(value -> {}, error -> {
            Thread thread = Thread.currentThread();
            // getUncaughtExceptionHandler falls back to the thread's group when no handler is set,
            // so the error is reported as uncaught.
            thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
        });
    }

    /** Subscribes on behalf of downstream: disposing downstream disposes this run too. */
    final Disposable subscribeInto(Emitter<?> downstream, Callback<? super T> callback) {
        Emitter<T> emitter = new Emitter<T>(callback);
        // Added before run, so disposing downstream while this run is still starting reaches it.
        // If downstream is already disposed, add disposes the new emitter at once.
        downstream.add(emitter);
        run(emitter);
        return emitter;
    }

    private void run(Emitter<T> emitter) {
        try {
            // Any throw from runInto, checked or not, becomes the run's error. The emitter
            // discards it if the run has already ended.
            runInto(emitter);
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    private static Disposable cancelling(ScheduledFuture<?> timer) {
        // cancel(false) stops a timer that hasn't run yet; a task already running is left to
        // finish.
        return runOnDispose(() -> timer.cancel(false));
    }

    /** A handle that runs the action the first time it is disposed. */
    private static Disposable runOnDispose(Action action) {
        AtomicBoolean disposed = new AtomicBoolean();
        return new Disposable() {
            @Override
            public void dispose() {
                // The compare-and-set makes the action run on the first dispose only, even when
                // two threads dispose at the same time.
                if (disposed.compareAndSet(false, true)) {
                    action.run();
                }
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
    }

    /**
     * Hands one stream's signals to its receiver until the stream ends or is disposed, and disposes
     * what was added to it when disposed.
     */
    static class Emitter<T> implements Callback<T>, kmh<T>, Disposable {
        private final Callback<? super T> downstream;
        private final List<Disposable> resources = new ArrayList<>();
        /**
         * disposed is volatile so onNext and isDisposed can read it without a lock; done is
         * written only inside finish's lock.
         */
        private volatile boolean disposed;
        private boolean done;

        Emitter(Callback<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onNext(T value) {
            // Values after an end or a disposal are dropped without notice.
            if (!done && !disposed) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (finish()) {
                downstream.onError(error);
            }
        }

        @Override
        public void onComplete() {
            if (finish()) {
                downstream.onComplete();
            }
        }

        /**
         * Only the first error or completion wins. It sets done under the emitter's lock, and
         * every later terminal signal or value is then dropped.
         */
        private synchronized boolean finish() {
            if (done || disposed) {
                return false;
            }
            done = true;
            return true;
        }

        @Override
        public void accept(T value) {
            onNext(value);
        }

        /**
         * a, b and c forward to onNext, onError and onComplete, so the same guards apply to them.
         */
        @Override
        public void a(T value) {
            onNext(value);
        }

        @Override
        public void b(Throwable error) {
            onError(error);
        }

        @Override
        public void c() {
            onComplete();
        }

        /**
         * A resource added after disposal is disposed right away, outside the lock, so late timers
         * or upstream runs don't outlive the stream.
         */
        final void add(Disposable resource) {
            synchronized (resources) {
                if (!disposed) {
                    resources.add(resource);
                    return;
                }
            }
            resource.dispose();
        }

        @Override
        public void dispose() {
            List<Disposable> toDispose;
            synchronized (resources) {
                if (disposed) {
                    return;
                }
                disposed = true;
                // Resources are copied and then disposed after the lock is released, so no
                // resource's action runs while it is held. A second dispose returns early.
                toDispose = new ArrayList<>(resources);
                resources.clear();
            }
            for (Disposable resource : toDispose) {
                resource.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /** Passes upstream signals on to the downstream emitter; operators override what they change. */
    static class Relay<T, R> implements Callback<T> {
        final Emitter<R> downstream;

        Relay(Emitter<R> downstream) {
            this.downstream = downstream;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onNext(T value) {
            // The unchecked cast is for relays where T and R are the same type; relays that change
            // the type override onNext.
            downstream.onNext((R) value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void accept(T value) {
            onNext(value);
        }
    }

    /** Runs tasks one after another, in order, on the scheduler. */
    private static final class SerialHop implements Executor {
        private final Executor scheduler;
        private final java.util.ArrayDeque<Runnable> queue = new java.util.ArrayDeque<>();
        private boolean running;

        SerialHop(Executor scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public void execute(Runnable task) {
            // running means a drain is already scheduled or in progress. The new task joins its
            // queue instead of scheduling another drain, which keeps tasks in order.
            synchronized (queue) {
                queue.add(task);
                if (running) {
                    return;
                }
                running = true;
            }
            // Scheduled outside the lock, so a scheduler that runs tasks inline doesn't drain
            // while the lock is held.
            scheduler.execute(this::drain);
        }

        private void drain() {
            while (true) {
                Runnable task;
                synchronized (queue) {
                    // Tasks run outside the lock, so others can be queued meanwhile. The flag
                    // clears only when the queue is found empty under the lock, so no task is left
                    // behind; tasks 1, 2 and 3 queued during one drain run in that order.
                    task = queue.poll();
                    if (task == null) {
                        running = false;
                        return;
                    }
                }
                task.run();
            }
        }
    }
}
