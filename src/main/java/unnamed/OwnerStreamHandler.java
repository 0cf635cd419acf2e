/*
 * Last step of ConditionalStreamFetcher, given the outcome of loading the stored request's URL. A
 * present stream is returned if the request has an active account and is otherwise closed before
 * yielding immediateEmptyResult. An absent outcome retries through the manager's loadImageStream
 * for the same variant, which reloads owners first.
 */
package unnamed;

import java.io.InputStream;

final class OwnerStreamHandler implements AsyncFunction {
    private final GoogleOwnersManager manager;
    private final OwnerRequest request;
    private final SourceKey sourceKey;
    private final int variant;

    public OwnerStreamHandler(GoogleOwnersManager googleOwnersManager, OwnerRequest ownerRequest, SourceKey sourceKey, int i) {
        this.manager = googleOwnersManager;
        this.request = ownerRequest;
        this.sourceKey = sourceKey;
        this.variant = i;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        GoogleOwnersManager googleOwnersManager = this.manager;
        OwnerRequest ownerRequest = this.request;
        int i = this.variant;
        AccountModelTarget accountModelTarget = (AccountModelTarget) obj;
        if (accountModelTarget.isPresent()) {
            if (GoogleOwnersManager.hasActiveAccount(ownerRequest)) {
                return ImmediateFutures.immediate((InputStream) accountModelTarget.get());
            }
            // Closed here because no later stage receives this stream once the result is empty.
            OneGoogleUtil.closeQuietly((InputStream) accountModelTarget.get());
            return ImmediateFutures.immediateEmptyResult(new EmptyResult());
        }
        // Failure here differs from OwnerReadHandler, which gives up with emptyResult() instead of
        // reloading.
        return googleOwnersManager.loadImageStream(i);
    }
}
