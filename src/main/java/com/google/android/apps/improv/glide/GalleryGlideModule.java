/*
 * Glide module subclass that exposes a log tag and a public SdkComponent field for other code to
 * assign.
 */
package com.google.android.apps.improv.glide;

import unnamed.GlideModuleBase;
import unnamed.SdkComponent;

public final class GalleryGlideModule extends GlideModuleBase {

  public static final String TAG = GalleryGlideModule.class.getSimpleName();
  public SdkComponent sdkComponent;
}
