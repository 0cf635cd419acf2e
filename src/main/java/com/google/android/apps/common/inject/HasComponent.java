package com.google.android.apps.common.inject;

/** An object, such as the application, that builds and holds a component of type C. */
public interface HasComponent<C> {
    C component();
}
