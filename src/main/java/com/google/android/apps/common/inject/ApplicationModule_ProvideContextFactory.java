/*
 * Supplies the same ApplicationModule field as the Application factory, typed as Context;
 * SystemServiceModule_ProvideAccountManagerFactory casts its Provider<Context> to this class.
 */
package com.google.android.apps.common.inject;

import android.content.Context;

import unnamed.jnp;

public final class ApplicationModule_ProvideContextFactory implements jnp<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Context a() {
        return module.application;
    }
}
