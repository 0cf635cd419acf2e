package unnamed;

import java.util.Collection;

/** An account in the account model; two wrappers are equal when their accounts are. */
public final class AccountWrapper<T> {
    public final T account;

    private AccountWrapper(T account) {
        this.account = account;
    }

    public static <T> AccountWrapper<T> of(T account) {
        return new AccountWrapper<>(account);
    }

    /** Keeps the order of the accounts. */
    public static <T> ImmutableList<AccountWrapper<T>> wrapAll(Collection<T> accounts) {
        ImmutableListBuilder<AccountWrapper<T>> builder = ImmutableList.builder();
        for (T account : accounts) {
            builder.add(of(account));
        }
        return builder.build();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccountWrapper && account.equals(((AccountWrapper<?>) obj).account);
    }

    @Override
    public int hashCode() {
        return account.hashCode();
    }
}
