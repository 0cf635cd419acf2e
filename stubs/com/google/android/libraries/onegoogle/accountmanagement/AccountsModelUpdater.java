// Stand-in for OneGoogle's accounts-model updater (Google sign-in library): fills the account
// pickers' model with the device's Google accounts, read from the framework AccountManager, and
// keeps it in step with the device while the app runs.
package com.google.android.libraries.onegoogle.accountmanagement;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.DeviceOwner;
import unnamed.Futures;
import unnamed.ImmutableList;
import unnamed.ImmutableListBuilder;
import unnamed.LimitedAvailableAccountsModel;
import unnamed.OwnersLoadCallback;
import unnamed.SessionOwnersLoader;
import unnamed.SessionStore;
import unnamed.UpdaterBuilder;

public final class AccountsModelUpdater {
    /** Log tag. */
    public static final String a = "AccountsModelUpdater";
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";
    public final LimitedAvailableAccountsModel<DeviceOwner> b;

    public AccountsModelUpdater(Context context, LimitedAvailableAccountsModel<DeviceOwner> model) {
        this.b = model;
        // Called once now and again on each change of the device's accounts, on the main thread.
        AccountManager.get(context).addOnAccountsUpdatedListener(
                this::update, new Handler(Looper.getMainLooper()), true);
    }

    public static UpdaterBuilder h() {
        return new UpdaterBuilder();
    }

    /** Fills the model from the session store's accounts, now and whenever they change. */
    public AccountsModelUpdater(LimitedAvailableAccountsModel<DeviceOwner> model, SessionOwnersLoader loader, SessionStore accountSource) {
        this.b = model;
        Handler main = new Handler(Looper.getMainLooper());
        Runnable reload = () -> Futures.addCallback(loader.load(), new OwnersLoadCallback(this), main::post);
        accountSource.addListener(reload::run);
        reload.run();
    }

    private void update(Account[] accounts) {
        ImmutableListBuilder<DeviceOwner> owners = ImmutableList.builder();
        for (Account account : accounts) {
            if (GOOGLE_ACCOUNT_TYPE.equals(account.type)) {
                // No profile data on the device: the name stands for the display name too. The
                // last value (1) marks an ordinary account.
                owners.add(new DeviceOwner(false, account.name, account.name, null, null, false, false, null, null, 1));
            }
        }
        new OwnersLoadCallback(this).onSuccess(owners.build());
    }
}
