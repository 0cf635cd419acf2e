package unnamed;

import java.util.concurrent.ExecutorService;

/** Wraps an ExecutorService so its tasks are futures that take listeners. */
public class ExecutorDecorators {
    protected ExecutorDecorators() {}

    public static Futures.Decorator decorate(ExecutorService executor) {
        return Futures.listeningDecorator(executor);
    }
}
