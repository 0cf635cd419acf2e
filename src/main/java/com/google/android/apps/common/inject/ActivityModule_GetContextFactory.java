/*
 * Raw-typed jnp implementation whose only method, a(), is declared to return Object.
 */
package com.google.android.apps.common.inject;

import unnamed.jnp;

public final class ActivityModule_GetContextFactory implements jnp {
    @Override
    public final Object a() {
		throw null;
    }
}
