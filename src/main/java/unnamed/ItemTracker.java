/*
 * Something with a color space Vector and a timestamp; WeakItemTracker forwards its calls to one
 * of these.
 */
package unnamed;

public interface ItemTracker {
    void setColorSpace(Vector cs);

    long getTimestamp();

    Vector getColorSpace();
}
