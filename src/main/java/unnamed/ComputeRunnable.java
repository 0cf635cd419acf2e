/*
 * Two runnables over one AsyncTask2 that share its atomic flags. Mode 0 sets notStarted and, if
 * observers are active, hands the owner's runner to its executor. Mode 1 recomputes through the
 * owner's callable and posts the result. notStarted marks pending work, interrupted lets only one
 * compute loop run at a time, and completed makes the observer registration happen once.
 */
package unnamed;

import java.util.concurrent.Executor;

final class ComputeRunnable implements Runnable {
    final AsyncTask2 owner;
    private final int mode;

    @Override
    public final void run() {
        switch (this.mode) {

            case 0: {
                boolean hasListener = this.owner.hasActiveObservers();
                // Only the call that flips notStarted from false to true schedules work, so
                // several marks made before a run lead to one run.
                if (this.owner.notStarted.compareAndSet(false, true)) {
                    if (hasListener) {
                        Executor executor = this.owner.getExecutor();
                        executor.execute(this.owner.runner);
                    }
                }
                break;
            }

            default: {
                if (this.owner.completed.compareAndSet(false, true)) {
                    this.owner.executors.invalidationTracker.addObserver(this.owner.listener);
                }
                boolean computed;
                // Loops while it can take the interrupted guard. After releasing it, the loop
                // repeats only if a value was computed and notStarted was set again in the
                // meantime, so a mark made during a computation is not lost.
                while (this.owner.interrupted.compareAndSet(false, true)) {
                    computed = false;
                    Object result = null;
                    try {
                        while (this.owner.notStarted.compareAndSet(true, false)) {
                            try {
                                result = this.owner.callable.call();
                                computed = true;

                            } catch (Exception e) {
                                throw new RuntimeException("Exception while computing database live data.", e);
                            }
                        }
                        if (computed) {
                            this.owner.postValue(result);
                        }
                    } finally {
                        // Releasing the guard in finally lets a later run proceed even after the
                        // callable threw.
                        this.owner.interrupted.set(false);
                    }
                    if (!computed || !this.owner.notStarted.get()) {
                        break;
                    }
                }
            }


        }
    }

    public ComputeRunnable(AsyncTask2 async) {
        this.owner = async;
        this.mode = 0;
    }

    public ComputeRunnable(AsyncTask2 async, byte[] bytes) {
        this.owner = async;
        this.mode = 1;
    }
}
