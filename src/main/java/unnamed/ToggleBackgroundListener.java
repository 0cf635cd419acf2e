/*
 * Flips the menu's checked text view, then hands its new checked state to ImageDiffFragment. The
 * backdrop flag therefore follows the view: an unchecked view becomes checked and the teal
 * background is drawn.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

final class ToggleBackgroundListener implements View.OnClickListener {
	private final ImageDiffFragment owner;

	private final CheckedTextView checkedView;

	@Override
	public final void onClick(View view) {
		checkedView.setChecked(!checkedView.isChecked());
		owner.setHasBackgroundColor(checkedView.isChecked());
	}

	public ToggleBackgroundListener(ImageDiffFragment owner, CheckedTextView checkedView) {
		this.owner = owner;
		this.checkedView = checkedView;
	}
}
