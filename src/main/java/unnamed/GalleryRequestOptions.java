/*
 * Narrows the return type of clone and j by casting the superclass result, so chained calls keep
 * GalleryRequestOptions.
 */
package unnamed;

public final class GalleryRequestOptions extends axs implements Cloneable {

    @Override
    public final GalleryRequestOptions clone() {
        return (GalleryRequestOptions) super.clone();
    }

    @Override
    public final GalleryRequestOptions j(axk<?> request) {
        return (GalleryRequestOptions) super.j(request);
    }
}
