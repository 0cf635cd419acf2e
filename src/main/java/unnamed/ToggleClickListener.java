/*
 * Click listener with two modes. Mode 0 opens a help page in the browser. Mode 1 flips the
 * comments toggle, then updates the annotation indicator and the comments panel to match.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;

final class ToggleClickListener implements View.OnClickListener {
    private final int mode;
    private final FilesViewerFragment owner;

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            UriUtil.openInBrowser(this.owner.requireActivity(), Uri.parse("https://support.google.com/materialgallery/answer/9270500"));
            return;
        }
        FilesViewerFragment filesViewerFragment = this.owner;
        CheckedTextView checkedTextView = filesViewerFragment.commentsToggle;
        checkedTextView.setChecked(!checkedTextView.isChecked());
        View findViewById = filesViewerFragment.actionView.findViewById(R.id.annotation_indicator);
        // The indicator's alpha is the inverse of the toggle: checked gives 0 and unchecked gives
        // 1.
        findViewById.setAlpha(true != filesViewerFragment.commentsToggle.isChecked() ? 1.0f : 0.0f);
        if (filesViewerFragment.commentsToggle.isChecked()) {
            findViewById.setAlpha(0.0f);
            // Checking creates the comments fragment if it is needed, while unchecking resets the
            // inspect state.
            filesViewerFragment.ensureInspectFragment();
            return;
        }
        findViewById.setAlpha(1.0f);
        filesViewerFragment.resetInspectState();
    }

    public ToggleClickListener(FilesViewerFragment owner) {
        this.mode = 0;
        this.owner = owner;
    }

    public ToggleClickListener(FilesViewerFragment owner, byte[] bArr) {
        this.mode = 1;
        this.owner = owner;
    }
}
