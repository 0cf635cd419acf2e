package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An ExecutorService whose submitted tasks are futures that take listeners. */
public interface ListeningExecutorService extends ExecutorService {
    @Override
    <T> ResultFuture<T> submit(Callable<T> task);

    @Override
    ResultFuture<?> submit(Runnable task);
}
