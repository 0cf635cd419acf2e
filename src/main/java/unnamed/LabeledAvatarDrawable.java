/*
 * Draws the superclass's filled avatar and overlays one capital letter: the constructor picks the
 * label's first code point once, and each draw sizes, fades and centres it to the current bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.Locale;

/** A round avatar of one colour with the first letter of a label drawn white in its middle. */
public final class LabeledAvatarDrawable extends ColorAvatarDrawable {
    private final String letter;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    public LabeledAvatarDrawable(Context context, String label, int color, int size) {
        super(context, color, size);
        if (TextUtils.isEmpty(label)) {
            letter = "";
        } else {
            // codePointAt keeps a character outside the basic plane whole, and toChars turns it
            // back into one or two chars before upper-casing.
            letter = new String(Character.toChars(label.codePointAt(0))).toUpperCase(Locale.getDefault());
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (letter.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        // The letter takes about half the avatar's height.
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.5f);
        // Copies the circle paint's alpha, so the letter fades along with it.
        textPaint.setAlpha(paint.getAlpha());
        textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
        // drawText takes a baseline; subtracting the glyph box's centre, e.g. -11 for a box from
        // -22 to 0, puts the baseline 11 below the middle so the glyph sits centred.
        canvas.drawText(letter, bounds.exactCenterX(), bounds.exactCenterY() - textBounds.exactCenterY(), textPaint);
    }
}
