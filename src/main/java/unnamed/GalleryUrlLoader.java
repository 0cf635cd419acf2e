package unnamed;

import java.io.IOException;

/**
 * Loads a gallery image URL model through the loader for plain URLs. The URL made for a model is
 * kept in the model cache, so repeated loads of one model reuse it.
 */
public final class GalleryUrlLoader<D> implements arp<GlideUrlModel, D> {
    private final arp<are, D> urlLoader;
    final SdkComponent sdkComponent;
    private final arn modelCache;
    final Class<D> dataClass;

    public GalleryUrlLoader(arp<are, D> urlLoader, SdkComponent sdkComponent, arn modelCache, Class<D> dataClass) {
        this.urlLoader = urlLoader;
        this.sdkComponent = sdkComponent;
        this.modelCache = modelCache;
        this.dataClass = dataClass;
    }

    @Override
    public final D load(GlideUrlModel model) throws IOException {
        are url = modelCache.get(model);
        if (url == null) {
            url = new are(model.toString());
            modelCache.put(model, url);
        }
        return urlLoader.load(url);
    }
}
