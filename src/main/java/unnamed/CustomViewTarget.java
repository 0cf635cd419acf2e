package unnamed;

/** A target of a fixed size whose subclasses take the transition as an ImageTransition. */
public abstract class CustomViewTarget extends BaseTarget {
    public CustomViewTarget(int width, int height) {
        super(width, height);
    }

    public abstract void onResourceReady(Object resource, ImageTransition transition);

    @Override
    public final void onResourceReady(Object resource, ayq transition) {
        onResourceReady(resource, (ImageTransition) transition);
    }
}
