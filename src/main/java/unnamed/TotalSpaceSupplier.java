/*
 * Supplier returning the total space from the environment's storageInfo, divided by 1024 with
 * truncation, so 2048 gives 2.
 */
package unnamed;

final class TotalSpaceSupplier implements ValueSupplier {
    private final AppEnvironment appEnvironment;

    @Override
    public final Object get() {
        return appEnvironment.storageInfo.get().getTotalSpace() / 1024;
    }

    public TotalSpaceSupplier(AppEnvironment appEnvironment) {
        this.appEnvironment = appEnvironment;
    }
}
