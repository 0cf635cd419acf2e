/*
 * For each registry passed to b, builds a GalleryUrlLoader for GlideUrlModel to InputStream. It
 * combines the registry's e result for are and InputStream with the module's sdkComponent and the
 * shared modelCache given at construction.
 */
package unnamed;

import com.google.android.apps.improv.glide.GalleryGlideModule;

import java.io.InputStream;

public final class GalleryUrlLoaderFactory implements arq<GlideUrlModel, InputStream> {
    final GalleryGlideModule galleryModule;
    final arn modelCache;

    public GalleryUrlLoaderFactory(GalleryGlideModule module, arn modelCache) {
        this.galleryModule = module;
        this.modelCache = modelCache;
    }

    @Override
    public final arp<GlideUrlModel, InputStream> b(ary registry) {
        return new GalleryUrlLoader<>(registry.e(are.class, InputStream.class), galleryModule.sdkComponent, modelCache, InputStream.class);
    }
}
