package unnamed;

/** The name PrototypeView's target uses for CustomViewTarget. */
public abstract class ImageTarget extends CustomViewTarget {
    public ImageTarget(int width, int height) {
        super(width, height);
    }
}
