/*
 * Package-private, empty subclass of the raw ComponentApplicationDelegate type, adding no members.
 */
package com.google.android.apps.common.inject;

class ComponentApplication$1 extends ComponentApplicationDelegate {
}
