/*
 * Reads every ThemeColor from the context's theme once, at construction, and stores the results in
 * an immutable enum-keyed map that getColor serves from. Each color falls back to its default
 * resource when the theme omits the attribute. The constructor also resolves one color per
 * ColorScheme, choosing the dark or light resource from the theme's dark flag.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.Map;

/** Resolves theme colors from their attributes, falling back to default color resources. */
public final class ThemeColors {
  private final Cache<ThemeColor, Integer> colorMap;

  public final int getColor(ThemeColor color) {
    Integer value = colorMap.get(color);
    // Throws NullPointerException if the color is missing, although the constructor puts every
    // enum constant into the map.
    value.getClass(); // check-null
    return value;
  }

  public ThemeColors(Context context) {
    ThemeColor[] allFields = ThemeColor.values();
    // attrs[i] corresponds to ThemeColor ordinal i, which lets getColor(i, ...) below map each
    // index back to its constant.
    int[] attrs = new int[allFields.length];
    for (int i = 0; i < allFields.length; i++) {
      attrs[i] = allFields[i].attr;
    }
    TypedArray themeArray = context.obtainStyledAttributes(null, attrs);
    Map<ThemeColor, Integer> parsedThemeColors = new EnumMap<>(ThemeColor.class);
    try {
      for (int i = 0; i < allFields.length; i++) {
        ThemeColor key = allFields[i];
        parsedThemeColors.put(
            key, themeArray.getColor(i, context.getResources().getColor(key.colorRes)));
      }
    } finally {
      // Recycled in finally so the TypedArray is released even if a resource lookup throws.
      themeArray.recycle();
    }
    // Copy the parsed colors into an immutable map.
    Iterator<Map.Entry<ThemeColor, Integer>> iterator = parsedThemeColors.entrySet().iterator();
    Cache colors;
    if (!iterator.hasNext()) {
      colors = RegularCache.EMPTY;
    } else {
      Map.Entry entry = iterator.next();
      Enum key = (Enum) entry.getKey();
      Object value = entry.getValue();
      EntryChecks.checkEntryNotNull(key, value);
      Class declaringClass = key.getDeclaringClass();
      EnumMap enumMap = new EnumMap(declaringClass);
      enumMap.put(key, value);
      while (iterator.hasNext()) {
        Map.Entry nextEntry = iterator.next();
        Enum nextKey = (Enum) nextEntry.getKey();
        Object nextValue = nextEntry.getValue();
        EntryChecks.checkEntryNotNull(nextKey, nextValue);
        enumMap.put(nextKey, nextValue);
      }
      // The entry count picks the map form: the empty singleton, a single-entry map, or an
      // enum-backed map. With seven constants, the enum-backed form is used.
      switch (enumMap.size()) {
        case 0:
          colors = RegularCache.EMPTY;
          break;
        case 1:
          {
            Map.Entry onlyEntry = (Map.Entry) ValueFormatter.getOnlyElement(enumMap.entrySet());
            colors = Cache.of((Enum) onlyEntry.getKey(), onlyEntry.getValue());
            break;
          }
        default:
          colors = new EnumCache<>(enumMap);
          break;
      }
    }
    this.colorMap = colors;
    TypedValue isDynamicTheme = new TypedValue();
    Resources.Theme theme = context.getTheme();

    // True only when the attribute resolves and its data is nonzero, as a boolean true attribute
    // gives.
    boolean isEnlargedDiscs =
        theme.resolveAttribute(R.attr.og_is_dark_theme, isDynamicTheme, true) && isDynamicTheme.data != 0;
    MapBuilder initBuilder = Cache.builder();
    // Every scheme gets exactly one color, dark or light, chosen by the same flag.
    for (ColorScheme scheme : ColorScheme.values()) {
      initBuilder.put(
          scheme,
          Integer.valueOf(
              ColorResources.getColor(
                  context, isEnlargedDiscs ? scheme.darkColorRes : scheme.lightColorRes)));
    }
    initBuilder.build();
  }
}
