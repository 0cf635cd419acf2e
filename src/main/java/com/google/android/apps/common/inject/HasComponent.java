package com.google.android.apps.common.inject;

/** Marks an object, such as the application, that builds and holds a component of type C. */
public interface HasComponent<C> {
}
