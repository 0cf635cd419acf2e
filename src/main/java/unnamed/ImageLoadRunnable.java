/*
 * Runnable that sets the host fragment's title to a file's name and its subtitle to the adapter's
 * subtitle. GalleryPagerAdapter posts it to delay that update when the first page becomes primary.
 */
package unnamed;

final class ImageLoadRunnable implements Runnable {
    private final GalleryPagerAdapter pager;
    private final FileWrapper media;

    @Override
    public final void run() {
        GalleryPagerAdapter galleryPagerAdapter = this.pager;
        FileWrapper fileWrapper = this.media;
        ActionBarTitleHelper.setTitleAndSubtitle(galleryPagerAdapter.fragment, fileWrapper.file.name, galleryPagerAdapter.subtitle);
    }

    public ImageLoadRunnable(GalleryPagerAdapter galleryPagerAdapter, FileWrapper fileWrapper) {
        this.pager = galleryPagerAdapter;
        this.media = fileWrapper;
    }
}
