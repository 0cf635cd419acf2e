package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs unary calls off the caller's thread and hands the outcome to the call's observer. */
public final class ApiCalls {
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "rpc");
        // Calls in flight must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    });

    private ApiCalls() {
    }

    /** The observer is an ObserverBinding around the Callback of the DeferredResult waiting. */
    public static void asyncUnaryCall(ClientCall call, Object request, Observer observer) {
        Callback callback = (Callback) ((ObserverBinding) observer).observer;
        EXECUTOR.execute(() -> {
            Object response;
            try {
                response = call.execute(request);
            } catch (StatusRuntimeException e) {
                callback.onError(e);
                return;
            }
            callback.onNext(response);
            callback.onComplete();
        });
    }
}
