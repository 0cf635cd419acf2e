/*
 * Supplies the system AccountManager by asking the Context from the constructor's provider for
 * Context.ACCOUNT_SERVICE; a() repeats the lookup on each call.
 */
package com.google.android.apps.common.inject;

import android.accounts.AccountManager;
import android.content.Context;

import javax.inject.Provider;

import unnamed.jnp;
import unnamed.jvl;

public final class SystemServiceModule_ProvideAccountManagerFactory implements jnp<AccountManager> {
    private final Provider<Context> contextProvider;

    @Override
    public final AccountManager a() {
        // The cast requires the provider to be an ApplicationModule_ProvideContextFactory; any
        // other Provider<Context> throws ClassCastException here.
        AccountManager accountManager = (AccountManager)
				((ApplicationModule_ProvideContextFactory) contextProvider).a()
				.getSystemService(Context.ACCOUNT_SERVICE);
        jvl.e(accountManager);
        return accountManager;
    }

    public SystemServiceModule_ProvideAccountManagerFactory(
			Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
