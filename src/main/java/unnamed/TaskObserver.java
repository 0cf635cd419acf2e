package unnamed;

/** Added to the data source of a {@link Pipeline}: when the source turns invalid, the pipeline makes a new list. */
public final class TaskObserver implements Runnable {
    public final Pipeline pipeline;

    TaskObserver(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public final void run() {
        pipeline.notifyExecutor.execute(pipeline.cancelRunnable);
    }
}
