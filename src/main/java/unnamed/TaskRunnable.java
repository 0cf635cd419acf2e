package unnamed;

/** The live data of a {@link Pipeline}: while it is observed the pipeline keeps its list up to date. */
final class TaskRunnable<T> extends ObservableData<T> {
    private final Pipeline<T> pipeline;

    TaskRunnable(Pipeline<T> pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    protected void a() {
        pipeline.executor.execute(pipeline.pendingRunnable);
    }
}
