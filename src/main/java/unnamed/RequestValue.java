/*
 * Pairs a VersionSyncRequest with one value of any type in two final fields.
 */
package unnamed;

public final class RequestValue<T> {
    public final VersionSyncRequest request;
    public final T value;


    public RequestValue(VersionSyncRequest request, T value) {
        this.request = request;
        this.value = value;
    }
}
