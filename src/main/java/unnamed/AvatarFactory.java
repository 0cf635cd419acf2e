package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

/** Colours of the avatars drawn for people without a photo. */
public final class AvatarFactory {
    private AvatarFactory() {
    }

    /**
     * A colour for the text: the same text always gets the same hue, spread round the colour
     * wheel by its hash. Empty text gets the scheme's primary colour.
     */
    public static int pickColor(Context context, String text, ColorScheme2 colorScheme) {
        if (TextUtils.isEmpty(text)) {
            return ColorResources.getColor(context, colorScheme.primaryColor);
        }
        float hue = Math.floorMod(text.hashCode(), 360);
        return Color.HSVToColor(new float[] {hue, 0.45f, 0.75f});
    }
}
