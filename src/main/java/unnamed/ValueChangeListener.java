/*
 * Callback taking the old value, then the new one, as Observable.setValue calls it.
 */
package unnamed;

public interface ValueChangeListener<T> {
    void onValueChanged(T t, T t2);
}
