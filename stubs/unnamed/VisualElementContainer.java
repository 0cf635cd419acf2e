// Stand-in for the visual-element logging library's interface of views that bind their own elements.
package unnamed;

/** A view that binds its own visual elements, e.g. when it is shown, and unbinds them later. */
public interface VisualElementContainer {
    void attachVisualElements(VisualElementVisitor visitor);

    void detachVisualElements(VisualElementVisitor visitor);
}
