package unnamed;

/**
 * Exposes a timestamp and a color space that can be set and read.
 */
public interface ItemTracker {
    void setColorSpace(jbn cs);

    long getTimestamp();

    jbn getColorSpace();
}
