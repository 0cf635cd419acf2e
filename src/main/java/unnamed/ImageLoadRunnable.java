package unnamed;

/**
 * Sets the title to the file's title with the adapter's subtitle. setPrimaryItem posts it for the
 * first title.
 */
final class ImageLoadRunnable implements Runnable {
    private final GalleryPagerAdapter pager;
    private final FileWrapper media;

    @Override
    public final void run() {
        GalleryPagerAdapter galleryPagerAdapter = this.pager;
        FileWrapper fileWrapper = this.media;
        ActionBarTitleHelper.setTitleAndSubtitle(galleryPagerAdapter.fragment, fileWrapper.file.title, galleryPagerAdapter.subtitle);
    }

    public ImageLoadRunnable(GalleryPagerAdapter galleryPagerAdapter, FileWrapper fileWrapper) {
        this.pager = galleryPagerAdapter;
        this.media = fileWrapper;
    }
}
