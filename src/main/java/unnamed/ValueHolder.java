/*
 * Holds a value and a flag that set always updates together. The one-argument constructor leaves
 * the flag false.
 */
package unnamed;

final class ValueHolder<T> {
    public T value;
    public boolean isSet;

    public ValueHolder() {
    }

    ValueHolder(T value) {
        this.value = value;
    }

    final void set(T value, boolean isSet) {
        this.value = value;
        this.isSet = isSet;
    }
}
