package unnamed;

/** Loads the session store's accounts as the device owners an accounts model shows. */
public final class SessionOwnersLoader {
    private final SessionStore store;

    public SessionOwnersLoader(SessionStore store) {
        this.store = store;
    }

    /** No profile data comes with an account, so its name stands for the display name too. */
    public final ListenableFuture<ImmutableList<DeviceOwner>> load() {
        return Futures.transform(store.getAccounts(), accounts -> {
            ImmutableListBuilder<DeviceOwner> owners = ImmutableList.builder();
            for (AccountInfo account : accounts) {
                owners.add(new DeviceOwner(false, account.accountName, account.accountName, null, null, false, false, null, null, 1));
            }
            return owners.build();
        }, DirectExecutor.INSTANCE);
    }
}
