package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A value that observers receive while their owner is started. An observer bound to an owner is
 * dropped when the owner is destroyed.
 */
public abstract class u<T> {
    private static final Object NOT_SET = new Object();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The owner of observers that observe for good: always resumed. */
    private static final n FOREVER;

    static {
        Lifecycle always = new Lifecycle();
        always.setState(Lifecycle.RESUMED);
        FOREVER = () -> always;
    }

    private final Map<y<? super T>, Binding> observers = new LinkedHashMap<>();
    private Object value = NOT_SET;
    private int version;
    private int activeCount;

    protected u() {}

    /** Starts with a value, which observers receive as they become active. */
    protected u(T initial) {
        value = initial;
        version = 1;
    }

    /** Observes while the owner is at least started. */
    public void c(n owner, y<? super T> observer) {
        if (owner.getLifecycle().getState() == Lifecycle.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addListener(binding);
        binding.onStateChanged(owner.getLifecycle());
    }

    public final void observe(n owner, y<? super T> observer) {
        c(owner, observer);
    }

    /** Observes until removeObserver. */
    public final void observeForever(y<? super T> observer) {
        c(FOREVER, observer);
    }

    /** Drops every observer bound to the owner. */
    public void f(n owner) {
        for (Binding binding : new ArrayList<>(observers.values())) {
            if (binding.owner == owner) {
                removeObserver(binding.observer);
            }
        }
    }

    public final void removeObservers(n owner) {
        f(owner);
    }

    public final void removeObserver(y<? super T> observer) {
        Binding binding = observers.remove(observer);
        if (binding != null) {
            binding.owner.getLifecycle().removeListener(binding);
            binding.setActive(false);
        }
    }

    /** Sets the value from any thread; it reaches observers on the main thread. */
    protected void g(T newValue) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            h(newValue);
        } else {
            MAIN.post(() -> h(newValue));
        }
    }

    /** Sets the value on the main thread and hands it to the active observers. */
    protected void h(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(observers.values())) {
            binding.deliver();
        }
    }

    /** Callers set it from worker threads too (a project list's refresh), so off the main thread it posts. */
    public final void setValue(T newValue) {
        g(newValue);
    }

    @SuppressWarnings("unchecked")
    public final T getValue() {
        return value == NOT_SET ? null : (T) value;
    }

    public final boolean hasObservers() {
        return !observers.isEmpty();
    }

    public final boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /** Called when the first observer becomes active. */
    protected void a() {}

    /** Called when the last active observer stops being active. */
    protected void j() {}

    private final class Binding implements Lifecycle.Listener {
        final n owner;
        final y<? super T> observer;
        boolean active;
        int lastVersion;

        Binding(n owner, y<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(Lifecycle lifecycle) {
            if (lifecycle.getState() == Lifecycle.DESTROYED) {
                removeObserver(observer);
            } else {
                setActive(lifecycle.getState() >= Lifecycle.STARTED);
            }
        }

        void setActive(boolean nowActive) {
            if (active == nowActive) {
                return;
            }
            active = nowActive;
            activeCount += nowActive ? 1 : -1;
            if (nowActive && activeCount == 1) {
                a();
            } else if (!nowActive && activeCount == 0) {
                j();
            }
            if (active) {
                deliver();
            }
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (!active || lastVersion == version || value == NOT_SET) {
                return;
            }
            lastVersion = version;
            observer.c((T) value);
        }
    }
}
