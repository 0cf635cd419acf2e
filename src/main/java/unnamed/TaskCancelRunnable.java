package unnamed;

/**
 * The two steps of a {@link Pipeline}. The compute step (made with a second argument) makes a new
 * paged list while the pipeline is invalid and publishes it. The invalidate step (main thread)
 * marks the pipeline invalid and runs the compute step if anyone observes.
 */
final class TaskCancelRunnable implements Runnable {
    private final Pipeline pipeline;
    private final boolean compute;

    TaskCancelRunnable(Pipeline pipeline) {
        this.pipeline = pipeline;
        this.compute = false;
    }

    TaskCancelRunnable(Pipeline pipeline, Object unused) {
        this.pipeline = pipeline;
        this.compute = true;
    }

    @Override
    public final void run() {
        if (compute) {
            compute();
        } else if (pipeline.invalid.compareAndSet(false, true) && pipeline.liveData.hasActiveObservers()) {
            pipeline.executor.execute(pipeline.pendingRunnable);
        }
    }

    @SuppressWarnings("unchecked")
    private void compute() {
        boolean computed;
        do {
            computed = false;
            // One computation at a time; an invalidation during it makes the loop run again.
            if (pipeline.computing.compareAndSet(false, true)) {
                try {
                    abi list = null;
                    while (pipeline.invalid.compareAndSet(true, false)) {
                        computed = true;
                        list = newList();
                    }
                    if (computed) {
                        ((ObservableData<abi>) pipeline.liveData).publish(list);
                    }
                } finally {
                    pipeline.computing.set(false);
                }
            }
        } while (computed && pipeline.invalid.get());
    }

    /** A list over a new source; remade if the source turned invalid while the first pages loaded. */
    private abi newList() {
        abi list;
        do {
            if (pipeline.pagedList != null) {
                pipeline.pagedList.observers.remove(pipeline.observer);
            }
            pipeline.pagedList = pipeline.taskExecutor.create();
            pipeline.pagedList.observers.add(pipeline.observer);
            list = new abi((CursorListQuery) pipeline.pagedList, pipeline.dispatcher, pipeline.notifyExecutor,
                    pipeline.fetchExecutor, pipeline.scheduler);
        } while (list.isDetached());
        pipeline.dataSource = list;
        return list;
    }
}
