/*
 * Returns its own type from inherited methods so chained calls on the gallery builder keep that
 * type. Each override calls the superclass method and casts the result to GalleryRequestBuilder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class GalleryRequestBuilder<TranscodeType> extends aks<TranscodeType>
        implements Cloneable {
    public GalleryRequestBuilder(
            ajy provider,
            akv requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(provider, requestManager, transcodeClass, context);
    }

    @Override
    public final GalleryRequestBuilder<TranscodeType> j(axk<?> other) {
        return (GalleryRequestBuilder<TranscodeType>) super.j(other);
    }

    @Override
    public final GalleryRequestBuilder<TranscodeType> clone() {
        return (GalleryRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Both e and h go through the superclass g rather than their own superclass versions, so an
     * Object model and a Uri take the same route.
     */
    @Override
    public final aks e(Object model) {
        return (GalleryRequestBuilder<TranscodeType>) super.g(model);
    }

    @Override
    public final aks h(Uri uri) {
        return (GalleryRequestBuilder<TranscodeType>) super.g(uri);
    }
}
