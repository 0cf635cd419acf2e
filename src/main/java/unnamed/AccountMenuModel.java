package unnamed;

import com.google.android.libraries.onegoogle.accountmanagement.AccountsModelUpdater;

/** The account menu's parts: what loads the accounts, what draws their avatars, what the disc may do. */
public final class AccountMenuModel {
    public final AccountsModelUpdater accountsLoader;
    public final ImageRetriever avatarRetriever;
    public final MenuFeatures features;

    public AccountMenuModel(AccountsModelUpdater accountsLoader, ImageRetriever avatarRetriever, MenuFeatures features) {
        this.accountsLoader = accountsLoader;
        this.avatarRetriever = avatarRetriever;
        this.features = features;
    }
}
