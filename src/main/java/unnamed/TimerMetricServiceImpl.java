/*
 * Adds storage recording to a TimerMetricRecorder: getMetric marks metrics rejected while the
 * StorageRecorder is full, and recordMetric records through both and joins their two futures via
 * ImmediateFutures.r and b with a no-op callable.
 */
package unnamed;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class TimerMetricServiceImpl extends TimerMetricService implements CpuProfilingLifecycle, TimerMetricStorage {
    private final StorageRecorder storageRecorder;
    private final TimerMetricRecorder delegate;
    private static final Callable<Void> NO_OP_CALLABLE = Callbacks.NO_OP_CALLABLE;

    public TimerMetricServiceImpl(TimerMetricRecorder delegate, AccountModelTarget<Provider<StorageRecorder>> storageConfigurationsOptional) {
        this.delegate = delegate;
        // The recorder is taken once here, so this class needs a present optional;
        // TimerMetricServiceProvider builds it only in that case.
        storageRecorder = storageConfigurationsOptional.get().get();
    }

    @Override
    public final void start() {
    }

    @Override
    public final synchronized TimerMetric getMetric() {
        TimerMetric timerMetric = delegate.getMetric();
        // The shared UNSET placeholder is never marked, since that flag would reach every caller.
        if (!TimerMetric.isNullOrUnset(timerMetric) && storageRecorder.isFull()) {
            timerMetric.rejected = true;
        }
        return timerMetric;
    }

    @Override
    public final ListenableFuture<Void> recordMetric(TimerMetric timerMetric, Tag tag) {

        ListenableFuture[] futures = new ListenableFuture[2];
        futures[0] = delegate.recordMetric(timerMetric, tag);
        String value = tag.value;
        ListenableFuture recordFuture;
        if (timerMetric == null || TimerMetric.isNullOrUnset(timerMetric)) {
            recordFuture = ImmediateVoidFuture.VOID;
        } else if (timerMetric.rejected) {
            // Rejected metrics pass only the tag value to recordRejected; accepted ones record
            // start and duration at once and add a completed future.
            recordFuture = storageRecorder.recordRejected(value);
        } else {
            storageRecorder.record(value, timerMetric.startTime, timerMetric.getDuration());
            recordFuture = ImmediateVoidFuture.VOID;
        }
        futures[1] = recordFuture;
        return ImmediateFutures.r(futures).b(NO_OP_CALLABLE, DirectExecutor.INSTANCE);
    }
}
