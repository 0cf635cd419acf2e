package unnamed;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

/** The action bar of a {@link HostActivity}, under the names the app calls it by. */
public final class ActionBarWrapper {
    final ActionBar bar;

    ActionBarWrapper(ActionBar bar) {
        this.bar = bar;
    }

    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public final void d(boolean enabled) {
        setDisplayHomeAsUpEnabled(enabled);
    }

    /** Starts putting a custom view in place of the title: the title is hidden. */
    public final void beginUpdate() {
        bar.setDisplayShowTitleEnabled(false);
    }

    public final void B() {
        beginUpdate();
    }

    /** Ends putting a custom view in place of the title: the custom view is shown. */
    public final void endUpdate() {
        bar.setDisplayShowCustomEnabled(true);
    }

    public final void z() {
        endUpdate();
    }

    public final void setCustomView(View view) {
        bar.setCustomView(view);
    }

    public final void a(View view) {
        setCustomView(view);
    }

    public final View getCustomView() {
        return bar.getCustomView();
    }

    public final CharSequence getTitle() {
        return bar.getTitle();
    }

    public final void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public final void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public final void setIcon(Drawable icon) {
        bar.setIcon(icon);
    }

    public final void setIcon(int resId) {
        bar.setIcon(resId);
    }

    public final void setHomeAsUpIndicator(int resId) {
        bar.setHomeAsUpIndicator(resId);
    }

    public final void show() {
        bar.show();
    }

    public final void hide() {
        bar.hide();
    }
}
