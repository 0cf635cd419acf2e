/*
 * Synchronous mapping step used by fetchPayloadResult. A non-default OwnerRequest becomes a
 * present AccountModelTarget of its payload, or of Payload2.DEFAULT_INSTANCE when the payload is
 * null. A default request becomes the manager's emptyResult().
 */
package unnamed;

final class LocalOwnerMapper implements Function {
    private final GoogleOwnersManager manager;

    public LocalOwnerMapper(GoogleOwnersManager googleOwnersManager) {
        this.manager = googleOwnersManager;
    }

    @Override
    public final Object apply(Object obj) {
        GoogleOwnersManager googleOwnersManager = this.manager;
        OwnerRequest ownerRequest = (OwnerRequest) obj;
        AccountModelTarget result;
        if (GoogleOwnersManager.hasRequest(ownerRequest)) {
            Payload2 payload2 = ownerRequest.payload;
            if (payload2 == null) {
                payload2 = Payload2.DEFAULT_INSTANCE;
            }
            result = AccountModelTarget.of(payload2);
        } else {
            result = googleOwnersManager.emptyResult();
        }
        return result;
    }
}
