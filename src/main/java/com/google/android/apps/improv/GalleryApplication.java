package com.google.android.apps.improv;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ComponentApplication;

import unnamed.ApplicationComponent;
import unnamed.ComponentInjector;
import unnamed.ModuleHolder;
import unnamed.StartupActivityCallbacks;
import unnamed.StartupTimestamps;

/**
 * The application: builds and holds the component, through which activities and services that
 * no screen injects are injected (Injector casts the application context to ComponentInjector).
 */
public final class GalleryApplication extends ComponentApplication<ApplicationComponent, ModuleHolder>
        implements ComponentInjector {
    private ApplicationComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity starts, so the start-up marks see the first one.
        registerActivityLifecycleCallbacks(new StartupActivityCallbacks(StartupTimestamps.instance, this));
        ModuleHolder builder = new ModuleHolder();
        builder.applicationModule = new ApplicationModule(this);
        component = builder.build();
    }

    @Override
    public void inject(Object target) {
        component.inject(target);
    }
}
