/*
 * Gives the first two layers ids derived from one random int, chosen once when the class loads and
 * shared by all instances. The second id is the base plus one, so Integer.MAX_VALUE wraps to
 * Integer.MIN_VALUE. The constructor uses layer index 1, so the layers array needs at least two
 * entries.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.Random;

public final class RandomIdLayerDrawable extends LayerDrawable {
    public static final int baseId = new Random().nextInt();
    public static final int secondId = baseId + 1;

    public RandomIdLayerDrawable(Drawable[] layers) {
        super(layers);
        setId(0, baseId);
        setId(1, secondId);
    }
}
