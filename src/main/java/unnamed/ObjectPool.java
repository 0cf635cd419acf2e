/*
 * Fixed 256-slot stack for reusing objects: pop returns the most recently pushed item, or null
 * when the stack is empty, and push drops items once it is full.
 */
package unnamed;

final class ObjectPool<T> {
    public final Object[] items = new Object[256];
    public int size;

    @SuppressWarnings("unchecked")
    public final T pop() {
        if (size > 0) {
            T item = (T) items[--size];
            items[size] = null;
            return item;
        }
        return null;
    }

    public final void push(T item) {
        if (size < 256) {
            items[size] = item;
            size++;
        }
    }

    public ObjectPool() {}
}
