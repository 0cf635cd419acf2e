/*
 * Immutable result wrapper carrying a status code, a trigger code, data and an optional error. The
 * private constructor means values come only from success (1), failure (2) and loading (3).
 */
package unnamed;

public final class Resource2<T> {
    public final int status;
    public final int trigger;
    public final T data;
    public final Throwable error;

    public static <T> Resource2<T> success(int trigger, T data) {
        return new Resource2<>(1, trigger, data, null);
    }

    /**
     * A failure keeps its data alongside the error, whereas success and loading always have a null
     * error.
     */
    public static <T> Resource2<T> failure(int trigger,
            Throwable error, T data) {
        return new Resource2<>(2, trigger, data, error);
    }

    public static <T> Resource2<T> loading(int trigger,
            T data) {
        return new Resource2<>(3, trigger, data, null);
    }

    @Override
    public final String toString() {
        String simpleName = getClass().getSimpleName();
        String status;
        switch (this.status) {
            case 1:
                status = "SUCCESS";
                break;
            case 2:
                status = "ERROR";
                break;
            // Any status other than 1 or 2 prints as LOADING.
            default:
                status = "LOADING";
                break;
        }
        String trigger;
        switch (this.trigger) {
            case 1:
                trigger = "USER";
                break;
            case 2:
                trigger = "REFRESH";
                break;
            // Trigger 1 prints USER, 2 prints REFRESH, and every other value prints BACKGROUND.
            default:
                trigger = "BACKGROUND";
                break;
        }

        String valueOf = String.valueOf(error);
        String dataText = String.valueOf(data);
        // 34 is the fixed text length: 9 for the status label, 10 for trigger, 8 for error and 7
        // for data, each count including its newline.
        return new StringBuilder(String.valueOf(simpleName).length() + 34 + status.length()
                + trigger.length() + String.valueOf(valueOf).length()
                + String.valueOf(dataText).length()).append(simpleName)
                .append("\nstatus: ").append(status).append("\ntrigger: ").append(trigger)
                .append("\nerror: ").append(valueOf).append("\ndata: ").append(dataText)
                .toString();
    }

    private Resource2(int status, int trigger, T data, Throwable error) {
        this.status = status;
        this.trigger = trigger;
        this.data = data;
        this.error = error;
    }
}
