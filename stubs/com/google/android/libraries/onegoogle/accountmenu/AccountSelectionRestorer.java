// Stand-in for OneGoogle's account selection restorer (Google account menu library): remembers the
// account last selected in a model and selects it again when the accounts come back without one.
package com.google.android.libraries.onegoogle.accountmenu;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AccountImageConfig;
import unnamed.AccountModel;
import unnamed.AccountsModelImpl;
import unnamed.AdapterUtils;
import unnamed.CollectionUtils;
import unnamed.ModelUpdater;

public final class AccountSelectionRestorer<T> extends AdapterUtils implements ModelUpdater {
    private static final String KEY_SELECTED = "selected_account";
    private final SharedPreferences prefs;
    private final AccountModel<T> model;

    public AccountSelectionRestorer(Context context, AccountModel<T> model) {
        this.prefs = context.getSharedPreferences("onegoogle_account_selection", Context.MODE_PRIVATE);
        this.model = model;
    }

    @Override
    public void onStart() {
        model.a.addObserver(this);
        restore();
    }

    @Override
    public void onStop() {
        model.a.removeObserver(this);
    }

    @Override
    public void onCreate() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onData(Object selected) {
        if (selected != null) {
            prefs.edit().putString(KEY_SELECTED, AccountImageConfig.getAccountId(selected)).apply();
        }
    }

    @Override
    public void onUpdate(CollectionUtils accounts) {
        restore();
    }

    /** Selects the remembered account if nothing is selected and it is among the accounts. */
    private void restore() {
        String name = prefs.getString(KEY_SELECTED, null);
        if (name == null || model.a.getSelectedAccount() != null) {
            return;
        }
        for (T account : model.a.getAccounts()) {
            if (name.equals(AccountImageConfig.getAccountId(account))) {
                ((AccountsModelImpl<T>) model.a).setSelectedAccount(account);
                return;
            }
        }
    }
}
