/*
 * Drives the diff overlay from the seek bar. Every progress change is passed unchanged to the
 * fragment's DiffImageView as its diff fraction, whether it comes from the user or from
 * ImageDiffFragment's animator.
 */
package unnamed;

import android.widget.SeekBar;

final class DiffSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final ImageDiffFragment owner;

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		owner.diffImageView.setDiffFraction(progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}

	public DiffSeekBarListener(ImageDiffFragment owner) {
		this.owner = owner;
	}
}
