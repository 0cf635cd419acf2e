package com.google.android.apps.common.inject;

/** Marks the builder of an application component of type C. */
public interface ApplicationComponentBuilder<C> {
}
