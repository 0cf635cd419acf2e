/*
 * Sets pending in h before passing the value on, and wraps each observer given to c in a
 * OnceObserver that consumes that flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Each value set is delivered to observers only once.
public final class SingleEventLiveData<T> extends x<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void c(n lifecycleOwner, y<? super T> observer) {
        super.c(lifecycleOwner, new OnceObserver(this, observer));
    }

    @Override
    public final void h(T t) {
        this.pending.set(true);
        super.h(t);
    }
}
