/*
 * Opens the image comparison for the two versions picked in a VersionsDiffFragment. On click it
 * reads the fragment's two selections and builds an ImageDiffFragment from them. It then swaps
 * that fragment in through the parent fragment manager.
 */
package unnamed;

import android.util.Log;
import android.view.View;

final class CompareClickListener implements View.OnClickListener {
	private final VersionsDiffFragment fragment;

	@Override
	public final void onClick(View view) {
		VersionsDiffFragment fragment = this.fragment;
		FileRecord record1 = fragment.firstSelection;
		FileRecord record2 = fragment.secondSelection;
		if (record1 == null || record2 == null) {
			Log.e(VersionsDiffFragment.TAG, "Missing files for comparison");
		}
		ImageDiffFragment imageDiffFragment = ImageDiffFragment.newInstance(fragment.project, fragment.file, record1, record2);
		FragmentUtils.replaceFragment(fragment.getParentFragmentManager(), imageDiffFragment, null);
	}

	public CompareClickListener(VersionsDiffFragment fragment) {
		this.fragment = fragment;
	}
}
