package unnamed;

/** The stored owner data of one account: its payload and avatar image URLs. */
public interface OwnerStore {
    /** The stored data, or the default instance when nothing is stored yet. */
    ListenableResult<OwnerRequest> fetchPayload();
}
