/*
 * Supplies the Application held by an ApplicationModule through jnp's a(), reading the module's
 * application field on each call instead of keeping a copy.
 */
package com.google.android.apps.common.inject;

import android.app.Application;

import unnamed.jnp;

public final class ApplicationModule_ProvideApplicationFactory implements jnp<Application> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public final Application a() {
        return module.application;
    }
}
