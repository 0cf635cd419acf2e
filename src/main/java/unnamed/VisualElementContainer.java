package unnamed;

/** A view that binds its own visual elements, e.g. when it is shown, and unbinds them later. */
public interface VisualElementContainer {
    void attachVisualElements(VisualElementVisitor visitor);

    void detachVisualElements(VisualElementVisitor visitor);
}
