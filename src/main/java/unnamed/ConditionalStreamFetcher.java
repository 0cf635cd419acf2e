/*
 * Async step that turns the stored OwnerRequest into an image InputStream for one variant. When
 * the request and its ImageUrls are both non-default, it loads the chosen URL through the
 * manager's ImageUriLoader and hands the outcome to OwnerStreamHandler. Otherwise it falls back to
 * the manager's loadImageStream, which fetches the account and re-reads the store first.
 */
package unnamed;

final class ConditionalStreamFetcher implements AsyncFunction {
    private final GoogleOwnersManager manager;
    private final SourceKey sourceKey;
    private final int variant;

    public ConditionalStreamFetcher(GoogleOwnersManager googleOwnersManager, SourceKey sourceKey, int i) {
        this.manager = googleOwnersManager;
        this.sourceKey = sourceKey;
        this.variant = i;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        GoogleOwnersManager googleOwnersManager = this.manager;
        SourceKey sourceKey = this.sourceKey;
        int i = this.variant;
        OwnerRequest ownerRequest = (OwnerRequest) obj;
        // Both checks must pass; a default request, or a request with null or default ImageUrls,
        // skips the direct load.
        if (GoogleOwnersManager.hasRequest(ownerRequest) && GoogleOwnersManager.hasSettings(ownerRequest)) {
            ImageUriLoader imageUriLoader = googleOwnersManager.imageLoader;
            ImageUrls imageUrls = ownerRequest.imageUrls;
            if (imageUrls == null) {
                imageUrls = ImageUrls.DEFAULT_INSTANCE;
            }
            // NO_ARG_INSTANCE wraps the stream as a present target and CHAR_ARRAY_NULL turns any
            // Exception into the absent value, so OwnerStreamHandler sees only present-or-absent
            // and can retry on absent.
            return FluentFutures.from(imageUriLoader.loadStream(imageUrls, i)).transform(ResultConverter.NO_ARG_INSTANCE, DirectExecutor.INSTANCE).catching(Exception.class, ResultConverter.CHAR_ARRAY_NULL, DirectExecutor.INSTANCE).transformAsync(new OwnerStreamHandler(googleOwnersManager, ownerRequest, sourceKey, i), DirectExecutor.INSTANCE);
        }
        return googleOwnersManager.loadImageStream(i);
    }
}
