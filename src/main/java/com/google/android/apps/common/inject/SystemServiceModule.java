package com.google.android.apps.common.inject;

/**
 * The module of the system-service bindings. It holds no state: each factory asks the application
 * Context for its service by name.
 */
public final class SystemServiceModule {
}
