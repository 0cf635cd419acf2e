package com.google.android.apps.common.inject;

import android.app.Application;

/** Binds the application; its factories hand it out as the Application and as the Context. */
public final class ApplicationModule {
    public final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }
}
