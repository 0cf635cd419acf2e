/*
 * Holds a value and a set of observers; setValue stores the new value and calls
 * onValueChanged(old, new) on each observer, which must therefore be a ValueChangeListener.
 * Adding, removing and iterating lock the observer set, and iteration works over a copy.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class Observable<T> implements Iterable<T> {
    public final Set<T> observers = new HashSet();
    public Object value;

    protected Observable(Object obj) {
        this.value = obj;
    }

    public final void setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        for (ValueChangeListener valueChangeListener : (Observable<ValueChangeListener>) (Observable) this) {
            valueChangeListener.onValueChanged(obj2, this.value);
        }
    }

    public final void addObserver(T t) {
        Object obj = t;
        // Throws NullPointerException for a null observer; a duplicate makes add return false, and
        // that result goes to hwi.l with the message.
        obj.getClass();
        synchronized (this.observers) {
            hwi.l(this.observers.add(t), String.format("Observer %s previously registered.", t));
        }
    }

    public final void removeObserver(T t) {
        synchronized (this.observers) {
            this.observers.remove(t);
        }
    }

    @Override // java.lang.Object
    protected final void finalize() throws Throwable {
        if (!this.observers.isEmpty()) {
            Log.e("Observable", String.format("Leaking %d observers, e.g. %s ", Integer.valueOf(this.observers.size()), this.observers.iterator().next()));
        }
        super.finalize();
    }

    @Override // java.lang.Iterable
    public final Iterator<T> iterator() {
        Iterator<T> it;
        synchronized (this.observers) {
            // The copy lets observers add or remove themselves during setValue without disturbing
            // the loop.
            it = new ArrayList(this.observers).iterator();
        }
        return it;
    }

    public Observable() {
    }
}
