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
import unnamed.ImmutableList;
import unnamed.ImmutableListBuilder;
import unnamed.LimitedAvailableAccountsModel;
import unnamed.OwnersLoadCallback;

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
