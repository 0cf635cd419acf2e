/*
 * Final step of StreamFetchFunction kind 0, deciding what an image-load outcome becomes for the
 * given request.
 */
package unnamed;

import java.io.InputStream;

final class OwnerReadHandler implements AsyncFunction {
    private final GoogleOwnersManager manager;
    private final OwnerRequest request;

    public OwnerReadHandler(GoogleOwnersManager googleOwnersManager, OwnerRequest ownerRequest) {
        this.manager = googleOwnersManager;
        this.request = ownerRequest;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        GoogleOwnersManager googleOwnersManager = this.manager;
        OwnerRequest ownerRequest = this.request;
        AccountModelTarget accountModelTarget = (AccountModelTarget) obj;
        // A present stream is kept only when the request has an active account; otherwise it is
        // closed quietly here, because no later stage receives it.
        if (accountModelTarget.isPresent()) {
            if (!GoogleOwnersManager.hasActiveAccount(ownerRequest)) {
                OneGoogleUtil.closeQuietly((InputStream) accountModelTarget.get());
                return ImmediateFutures.immediateEmptyResult(new EmptyResult());
            }
            return ImmediateFutures.immediate(accountModelTarget);
        }
        // An absent outcome, from a failed load or a caught exception, becomes emptyResult()
        // rather than a retry, unlike OwnerStreamHandler.
        return ImmediateFutures.immediate(googleOwnersManager.emptyResult());
    }
}
