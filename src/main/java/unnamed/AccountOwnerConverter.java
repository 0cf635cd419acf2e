package unnamed;

/** Turns a device account into the DeviceOwner the account menu shows; subclasses set the type. */
public abstract class AccountOwnerConverter implements Function<AccountInfo, DeviceOwner> {
    public abstract void fillType(AccountInfo from, OwnerBuilder to);

    @Override
    public final DeviceOwner apply(AccountInfo info) {
        OwnerBuilder builder = new OwnerBuilder();
        builder.accountName = info.accountName;
        builder.obfuscatedGaiaId = info.primaryId;
        fillType(info, builder);
        return builder.build();
    }
}
