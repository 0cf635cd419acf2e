/*
 * Makes gallery request builders and options the types this manager works with. Incoming options
 * of any other type are wrapped in GalleryRequestOptions before reaching the superclass. l hands
 * out GalleryRequestBuilder instances tied to this manager. r is routed through a method
 * synchronized on this instance.
 */
package unnamed;

import android.content.Context;

public final class GalleryRequestManager extends akv {
    public GalleryRequestManager(
            ajy provider,
            awj requestTracker,
            awr lifecycle,
            Context context) {
        super(provider, requestTracker, lifecycle, context);
    }

    @Override
    protected final void a(axs request) {
        if (request instanceof GalleryRequestOptions) {
            super.a(request);
        } else {
            // Other option types are passed through j on a new GalleryRequestOptions, and that
            // result is what the superclass receives.
            super.a(new GalleryRequestOptions().j(request));
        }
    }

    @Override
    public final aks l(Class resourceClass) {
        // Passes the inherited fields a and b with this manager and the requested class.
        return new GalleryRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public final void r(axs requestOptions) {
        addRequestOptionsSync(requestOptions);
    }

    public final synchronized void addRequestOptionsSync(axs option) {
        super.r(option);
    }
}
