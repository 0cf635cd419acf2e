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

    /**
     * The observer is an ObserverBinding around the receiver of the DeferredResult waiting: a
     * Callback, or a kmf emitter (a value, b error, c completion).
     */
    public static void asyncUnaryCall(ClientCall call, Object request, Observer observer) {
        Consumer consumer = ((ObserverBinding) observer).observer;
        EXECUTOR.execute(() -> {
            Object response;
            try {
                response = call.execute(request);
            } catch (StatusRuntimeException e) {
                if (consumer instanceof kmf) {
                    ((kmf) consumer).b(e);
                } else {
                    ((Callback) consumer).onError(e);
                }
                return;
            }
            if (consumer instanceof kmf) {
                ((kmf) consumer).a(response);
                ((kmf) consumer).c();
            } else {
                ((Callback) consumer).onNext(response);
                ((Callback) consumer).onComplete();
            }
        });
    }

    /** The response or the call's StatusRuntimeException, as a future. */
    public static ListenableFuture futureUnaryCall(ClientCall call, Object request) {
        SettableFuture<Object> future = SettableFuture.create();
        EXECUTOR.execute(() -> {
            try {
                future.set(call.execute(request));
            } catch (StatusRuntimeException e) {
                future.setException(e);
            }
        });
        return future;
    }
}
