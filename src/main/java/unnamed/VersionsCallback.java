/*
 * Carousel selection callback for VersionsDiffFragment. On every update it calls
 * updateCompareButton, which re-reads the snapped item of both carousels. The constructor only
 * picks type 1 or 0.
 */
package unnamed;

final class VersionsCallback implements CarouselSelectionListener {
	private final int type;
	private final VersionsDiffFragment fragment;

	@Override
	public final void onUpdate() {
		switch (type) {
			case 1:
				fragment.updateCompareButton();
				break;
			default:
				fragment.updateCompareButton();
				break;
		}
	}

	public VersionsCallback(VersionsDiffFragment fragment) {
		this.type = 1;
		this.fragment = fragment;
	}

	public VersionsCallback(VersionsDiffFragment fragment, byte[] unused) {
		this.type = 0;
		this.fragment = fragment;
	}
}
