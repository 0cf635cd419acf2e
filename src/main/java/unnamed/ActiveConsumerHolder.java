package unnamed;

/**
 * Holds the one consumer that may still receive values. Wrapping a consumer makes it the active
 * one; a wrapper that has been replaced drops what it receives.
 */
public final class ActiveConsumerHolder<T> {
    final Object lock = new Object();
    ResultConsumer<T> active;

    public final ResultConsumer<T> wrap(ResultConsumer<T> consumer) {
        Gated gated = new Gated(consumer);
        synchronized (lock) {
            active = gated;
        }
        return gated;
    }

    private final class Gated implements ResultConsumer<T> {
        private final ResultConsumer<T> consumer;

        Gated(ResultConsumer<T> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void accept(T value) {
            synchronized (lock) {
                if (active != this) {
                    return;
                }
            }
            consumer.accept(value);
        }
    }
}
