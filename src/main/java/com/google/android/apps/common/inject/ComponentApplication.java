/*
 * Deprecated abstract Application that is also a HasComponent<C>, parameterised by builder type
 * CB.
 */
package com.google.android.apps.common.inject;

import android.app.Application;

@Deprecated
public abstract class ComponentApplication<C, CB extends ApplicationComponentBuilder<C>>
		extends Application implements HasComponent<C> {
}
