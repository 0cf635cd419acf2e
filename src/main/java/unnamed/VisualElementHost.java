package unnamed;

/** A view that binds its own visual elements to a tracker when shown, and unbinds them later. */
public interface VisualElementHost {
    void attachVisualElements(VisualElementTracker visualElements);

    void detachVisualElements(VisualElementTracker visualElements);
}
