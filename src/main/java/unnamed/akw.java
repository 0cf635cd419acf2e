/*
 * Swaps the view's drawable for a two-layer TransitionDrawable and starts it at once, over 300 ms
 * when made by b.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/** Cross-fades from what the view shows (or from transparent) to the loaded drawable. */
public final class akw implements ImageTransition {
    private final int durationMs;

    private akw(int durationMs) {
        this.durationMs = durationMs;
    }

    public static akw b() {
        return new akw(300);
    }

    @Override
    public final void apply(ImageView view, Drawable next) {
        Drawable current = view.getDrawable();
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {
            current != null ? current : new ColorDrawable(Color.TRANSPARENT), next});
        // Cross-fading also fades the old layer out, so a partly transparent new image does not
        // show the old one beneath it.
        fade.setCrossFadeEnabled(true);
        view.setImageDrawable(fade);
        fade.startTransition(durationMs);
    }
}
