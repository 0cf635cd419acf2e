// Stand-in for the visual-element logging library's interface of views that bind their elements to a tracker.
package unnamed;

/** A view that binds its own visual elements to a tracker when shown, and unbinds them later. */
public interface VisualElementHost {
    void attachVisualElements(VisualElementTracker visualElements);

    void detachVisualElements(VisualElementTracker visualElements);
}
