/*
 * Async step that turns an OwnerRequest into an image stream for one variant, in one of two modes
 * fixed by the constructor. Kind 0, used by openStreamResult, loads only when the request and its
 * ImageUrls are non-default, turns exceptions into the absent value and lets OwnerReadHandler pick
 * the result. Otherwise kind 0 yields emptyResult() without reloading. Kind 1, used by
 * loadImageStream after owners are reloaded, skips those checks and opens the URL whenever the
 * request has an active account.
 */
package unnamed;

import java.io.InputStream;

final class StreamFetchFunction implements AsyncFunction {
    // 0: load with fallbacks; otherwise: load the stream directly
    private final int kind;
    private final GoogleOwnersManager manager;
    private final int variant;

    public StreamFetchFunction(GoogleOwnersManager googleOwnersManager, int i) {
        this.kind = 0;
        this.manager = googleOwnersManager;
        this.variant = i;
    }

    public StreamFetchFunction(GoogleOwnersManager googleOwnersManager, int i, byte[] bArr) {
        this.kind = 1;
        this.manager = googleOwnersManager;
        this.variant = i;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        ListenableResult<InputStream> immediate;
        GoogleOwnersManager googleOwnersManager;
        int i;
        OwnerRequest ownerRequest;
        int i2 = this.kind;
        if (i2 == 0) {
            googleOwnersManager = this.manager;
            i = this.variant;
            ownerRequest = (OwnerRequest) obj;
            // E.g. a request whose imageUrls is null fails hasSettings, so kind 0 returns
            // emptyResult() without starting a load.
            if (GoogleOwnersManager.hasRequest(ownerRequest) && GoogleOwnersManager.hasSettings(ownerRequest)) {
                ImageUriLoader imageUriLoader = googleOwnersManager.imageLoader;
                ImageUrls imageUrls = ownerRequest.imageUrls;
                if (imageUrls == null) {
                    imageUrls = ImageUrls.DEFAULT_INSTANCE;
                }
                // SHORT_ARRAY_NULL (kind 3) wraps the stream as present and INT_ARRAY_NULL (kind
                // 4) maps any Exception to absent before OwnerReadHandler decides.
                return FluentFutures.from(imageUriLoader.loadStream(imageUrls, i)).transform(ResultConverter.SHORT_ARRAY_NULL, DirectExecutor.INSTANCE).catching(Exception.class, ResultConverter.INT_ARRAY_NULL, DirectExecutor.INSTANCE).transformAsync(new OwnerReadHandler(googleOwnersManager, ownerRequest), DirectExecutor.INSTANCE);
            }
            return ImmediateFutures.immediate(googleOwnersManager.emptyResult());
        } else {
            googleOwnersManager = this.manager;
            i = this.variant;
            ownerRequest = (OwnerRequest) obj;
            // Without an active account no load starts; the result is immediateEmptyResult with a
            // new EmptyResult.
            if (!GoogleOwnersManager.hasActiveAccount(ownerRequest)) {
                return ImmediateFutures.immediateEmptyResult(new EmptyResult());
            }
            ImageUriLoader imageUriLoader2 = googleOwnersManager.imageLoader;
            ImageUrls imageUrls2 = ownerRequest.imageUrls;
            // Kind 1 never calls hasSettings, so a null imageUrls is replaced here by
            // DEFAULT_INSTANCE before loading.
            if (imageUrls2 == null) {
                imageUrls2 = ImageUrls.DEFAULT_INSTANCE;
            }
            immediate = imageUriLoader2.loadStream(imageUrls2, i);
        }
        return immediate;
    }
}
