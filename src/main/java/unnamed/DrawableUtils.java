package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Provides utils functions for drawable */
public final class DrawableUtils {

  /**
   * Returns a ColorStateList from TypedArray if this attribute is a color. Returns null
   * otherwise.
   */
  public static ColorStateList getColorStateList(
      Context context, TypedArray typedArray, int attribute) {
    // A color-state-list resource wins. Id 0 or a null list falls back to the array's own value,
    // which may be null.
    if (typedArray.hasValue(attribute)) {
      int colorStateListId = typedArray.getResourceId(attribute, 0);
      if (colorStateListId != 0) {
        ColorStateList colorStateList =
            DrawableResources.getColorStateList(context, colorStateListId);
        if (colorStateList != null) {
          return colorStateList;
        }
      }
    }
    return typedArray.getColorStateList(attribute);
  }

  /**
   * Returns whether the theme sets the boolean flag attribute and also defines a primary Google
   * color.
   */
  public static boolean isThemeTinted(Context context) {
    Resources.Theme theme = context.getTheme();
    // Index 0 is the boolean flag and index 1 the primary color attribute. The reads below rely on
    // this order.
    TypedArray themeArray = theme.obtainStyledAttributes(new int[] {R.attr.og_tint_icons, R.attr.color_primary_google});
    try {
      return themeArray.getBoolean(0, false) && themeArray.hasValue(1);
    } finally {
      // Runs after the return value is computed, so the array is always recycled.
      themeArray.recycle();
    }
  }

  /** Returns the drawable for the given resource, tinted with the given color. */
  public static Drawable getTintedDrawable(Context context, int resId, int tintColor) {
    return tint(DrawableResources.getDrawable(context, resId), tintColor);
  }

  /** The sign-in logo, drawn in the given color. */
  public static Drawable createLogo(Context context, int color) {
    return getTintedDrawable(context, R.drawable.logo_shape, color);
  }

  /** Tints a drawable with a color. */
  public static Drawable tint(Drawable drawable, int color) {
    // Mutating the wrapped drawable keeps the tint off other drawables that share its constant
    // state.
    Drawable wrapped = TintCompat.wrap(drawable);
    wrapped.mutate().setTint(color);
    return wrapped;
  }

  /** Loads a vector drawable for the given resource. */
  public static Drawable getVectorDrawable(Context context, int resId) {
    // The condition is fixed at true, so this check never throws.
    Checks.checkArgument(
        true,
        "An Activity Context is required to load Vector Drawables with SDK < LOLLIPOP");
    return DrawableResources.getDrawable(context, resId);
  }

  /**
   * Returns the "preferred" Item in this Payload
   *
   * <p>Falls back to the first item of the first entry's section, so this function never returns
   * null if that section has items.
   */
  public static FeatureFlag findPreferredItem(Payload2 payload) {
    if (payload.entries.isEmpty()) {
      return null;
    }
    // Only the first entry's section is searched; a null section acts as the default instance.
    FlagSection section = payload.entries.get(0).section;
    if (section == null) {
      section = FlagSection.DEFAULT_INSTANCE;
    }

    List items = section.items;
    if (items.isEmpty()) {
      return null;
    }

    for (Object element : items) {
      FeatureFlag item = (FeatureFlag) element;
      // Settings are read only when bit 0 is set; null settings act as the default instance.
      if ((item.bits & 1) != 0) {
        ItemSettings settings = item.settings;
        if (settings == null) {
          settings = ItemSettings.DEFAULT_INSTANCE;
        }
        if (settings.preferred) {
          return item;
        }
      }
    }

    // With no preferred item, the first item is returned.
    return (FeatureFlag) items.get(0);
  }
}
