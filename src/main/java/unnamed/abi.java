package unnamed;

import java.util.concurrent.Executor;

/** The name the view models give {@link PagedList}. */
public class abi<T> extends PagedList<T> {
    abi(CursorListQuery<T> source, TaskDispatcher config, Executor notifyExecutor, Executor fetchExecutor,
            TaskScheduler boundaryCallback) {
        super(source, config, notifyExecutor, fetchExecutor, boundaryCallback);
    }
}
