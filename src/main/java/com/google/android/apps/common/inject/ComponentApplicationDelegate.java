/*
 * Deprecated abstract HasComponent<C> that, unlike ComponentApplication, is not an Application.
 */
package com.google.android.apps.common.inject;

@Deprecated
public abstract class ComponentApplicationDelegate<C, CB extends ApplicationComponentBuilder<C>>
		implements HasComponent<C> {
}
