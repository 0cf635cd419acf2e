/*
 * Mutable fields for an image model loader; post-processors are supplied as transforms.
 */
package unnamed;

public final class ImageModelLoaderBuilder<AccountT> {
    public ImageRetriever<AccountT> imageRetriever;
    public ImageRetriever<AccountT> secondaryImageRetriever;
    public CollectionUtils postProcessors;
    public FallbackImageRetriever defaultImageRetriever;

    public ImageModelLoaderBuilder() {
    }

    /**
     * Varargs go to CollectionUtils.copyOf, so setPostProcessors(CIRCLE_CROP) stores a one-element
     * collection.
     */
    public final void setPostProcessors(AvatarTransform... transforms) {
        this.postProcessors = CollectionUtils.copyOf(transforms);
    }
}
