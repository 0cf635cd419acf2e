/*
 * Handles clicks from a MediaPlayerControlView in one of two ways chosen at construction: opening
 * the item picker dialog, or flipping the highlight-enabled flag with a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.google.android.apps.improv.exoplayer.MediaPlayerControlView;

public final class ViewClickListener implements View.OnClickListener {
    private final int kind;
    private final MediaPlayerControlView view;

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            default:
                // Reached for kind 1; enabledFlag must hold a Boolean. From its initial TRUE, the
                // first click stores false and shows the off message.
                boolean enabled = !((Boolean) HighlightPreferences.enabledFlag.value).booleanValue();
                HighlightPreferences.enabledFlag.setValue(Boolean.valueOf(enabled));
                Toast.makeText(this.view.getContext(), enabled?R.string.hotspot_highlighting_on:R.string.hotspot_highlighting_off, 0).show();
                break;
            case 0:
                // Requires the view's context to be a HostActivity, or the cast throws.
                FragmentManager fragmentManager=((HostActivity) this.view.getContext()).getSupportFragmentManager();
                (new ItemPickerDialogFragment()).show(fragmentManager, ItemPickerDialogFragment.class.getSimpleName());
                break;
        }

    }

    public ViewClickListener(MediaPlayerControlView view) {
        this.kind = 0;
        this.view = view;
    }

    public ViewClickListener(MediaPlayerControlView view, byte[] marker) {
        this.kind = 1;
        this.view = view;
    }
}
