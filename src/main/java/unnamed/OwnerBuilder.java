package unnamed;

/** Collects a DeviceOwner's values: account name, GAIA id and account type (1 to 3). */
public final class OwnerBuilder {
    String accountName;
    String obfuscatedGaiaId;
    int accountType;

    /** No profile data is known yet, so the account name also stands for the display name. */
    final DeviceOwner build() {
        return new DeviceOwner(false, accountName, accountName, null, null, false, false, obfuscatedGaiaId, null, accountType);
    }
}
