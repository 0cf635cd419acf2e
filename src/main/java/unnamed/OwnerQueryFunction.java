/*
 * Async step whose behaviour is fixed by the constructor used. Kind 0 re-reads the OwnerRequest
 * from the manager's store after the Payload2 input arrives; loadOwners uses this to wait for an
 * account fetch before querying. Kind 1 passes a non-default request straight through and calls
 * loadOwners for a default one.
 */
package unnamed;

final class OwnerQueryFunction implements AsyncFunction {
    // 0: fetch from the data source; otherwise: resolve the owner request
    private final int kind;
    private final GoogleOwnersManager manager;

    public OwnerQueryFunction(GoogleOwnersManager googleOwnersManager) {
        this.kind = 0;
        this.manager = googleOwnersManager;
    }

    public OwnerQueryFunction(GoogleOwnersManager googleOwnersManager, byte[] bArr) {
        this.kind = 1;
        this.manager = googleOwnersManager;
    }

    @Override
    public final ListenableResult apply(Object obj) {
        int i = this.kind;
        GoogleOwnersManager googleOwnersManager;
        if (i == 0) {
            googleOwnersManager = this.manager;
            Payload2 payload = (Payload2) obj;
            return googleOwnersManager.dataSource.fetchPayload();
        } else {
            googleOwnersManager = this.manager;
            OwnerRequest ownerRequest = (OwnerRequest) obj;
            if (GoogleOwnersManager.hasRequest(ownerRequest)) {
                return ImmediateFutures.immediate(ownerRequest);
            }
            // Reloads once: loadOwners uses kind 0, which does not check the result, so a store
            // that still holds the default returns that default rather than retrying again.
            return googleOwnersManager.loadOwners();
        }
    }
}
