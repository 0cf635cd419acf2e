/*
 * Pager adapter that turns each file record of a paged list into a page fragment: images get an
 * image preview, videos get a video viewer, and anything else gets an error page. When a page
 * becomes primary, the adapter sets the host's title and subtitle, records the position for
 * currentFile(), and hands the host its current page fragment. A thumbnail given at construction
 * goes to the image page for the view model's current file name, and then it is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Objects;

final class GalleryPagerAdapter extends PagedListPagerAdapter<FileRecord> {
    private final ProjectWrapper loader;
    /**
     * Position last made primary with a non-null record. It is -1 until then, and currentFile()
     * treats -1 as no file.
     */
    private int lastPosition;
    public final String subtitle;
    /**
     * Consumed once by createPage, and null after it has been handed to a page.
     */
    private Bitmap thumbnail;
    public final FilesViewerFragment fragment;

    public GalleryPagerAdapter(FilesViewerFragment filesViewerFragment, Bitmap bitmap) {
        super(filesViewerFragment.getChildManager());
        ProjectWrapper projectWrapper = filesViewerFragment.project;
        // getClass() throws NullPointerException on a null project, so construction requires a
        // project.
        projectWrapper.getClass();
        this.loader = projectWrapper;
        FileWrapper fileWrapper = filesViewerFragment.file;
        // Subtitle shown under each page's title, or null when the host has no file.
        this.subtitle = fileWrapper != null ? fileWrapper.file.title : null;
        this.fragment = filesViewerFragment;
        this.thumbnail = bitmap;
        this.lastPosition = -1;
    }

    private static ErrorFragment emptyPage() {
        return ErrorFragment.create(null, R.string.error_generic, 2);
    }

    @Override
    public final ActivityFragment createPage(int position) {
        FileRecord item = getItem(position);
        // A position with no record yields the generic error page rather than null.
        if (item == null) {
            return emptyPage();
        }
        FileWrapperBuilder builder = FileWrapper.builder();
        builder.setFile(item.file);
        FileWrapper build = builder.build();
        BaseProjectFragment page = null;
        if (MediaMimeFilter.isImageMimeType(build.getMimeType())) {
            ProjectWrapper projectWrapper = this.loader;
            ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
            projectWrapper.getClass();
            imagePreviewFragment.project = projectWrapper;
            imagePreviewFragment.file = build;
            // Only the page for the view model's current file gets the thumbnail. The field is
            // then cleared so that no later page reuses it.
            if (this.thumbnail != null && Objects.equals(MediaViewModel.getCurrentFileName(), item.fileName)) {
                imagePreviewFragment.previewBitmap = this.thumbnail;
                this.thumbnail = null;
            }
            page = imagePreviewFragment;
        } else if (MediaMimeFilter.isVideoItem(build.file)) {
            ProjectWrapper projectWrapper2 = this.loader;
            page = new VideoViewerFragment();
            projectWrapper2.getClass();
            page.project = projectWrapper2;
            page.file = build;
        } else {
            String valueOf = String.valueOf(build.getMimeType());
            // An unsupported type leaves page null, so after logging it falls through to the error
            // page.
            Log.e(FilesViewerFragment.TAG, valueOf.length() != 0 ? "Unsupported mime-type ".concat(valueOf) : new String("Unsupported mime-type "));
        }
        return page != null ? page : emptyPage();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        if (instantiateItem instanceof BaseSyncFragment) {
            ((BaseSyncFragment) instantiateItem).childFragment = this.fragment;
        }
        return instantiateItem;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        super.setPrimaryItem(viewGroup, i, obj);
        FileRecord item = getItem(i);
        FileWrapper fileWrapper = null;
        if (item != null) {
            FileWrapperBuilder builder = FileWrapper.builder();
            builder.setFile(item.file);
            fileWrapper = builder.build();
        }
        int i2 = this.lastPosition;
        // When the same position becomes primary again, the title is restored only if it is
        // currently empty.
        if (i2 >= 0 && i == i2) {
            if (fileWrapper == null || !TextUtils.isEmpty(ActionBarTitleHelper.getActionBarTitle(this.fragment))) {
                return;
            }
            ActionBarTitleHelper.setTitleAndSubtitle(this.fragment, fileWrapper.file.name, this.subtitle);
            return;
        }
        if (fileWrapper != null) {
            // When lastPosition is -1 or 0, the title update is posted to the root view to run on
            // a later UI pass. Otherwise it is set directly.
            if (i2 <= 0) {
                this.fragment.rootView.post(new ImageLoadRunnable(this, fileWrapper));
            } else {
                ActionBarTitleHelper.setTitleAndSubtitle(this.fragment, fileWrapper.file.name, this.subtitle);
            }
            // Only a non-null record moves lastPosition, so currentFile() keeps pointing at the
            // last real file.
            this.lastPosition = i;
        }
        // The old page's tag is cleared before the new page receives pager_current_page, so only
        // one page carries that tag. The menu is then refreshed for the new page.
        if (obj instanceof ActivityFragment) {
            FilesViewerFragment filesViewerFragment = this.fragment;
            filesViewerFragment.setFragmentTag(filesViewerFragment.currentFragment, null);
            filesViewerFragment.currentFragment = (ActivityFragment) obj;
            filesViewerFragment.setFragmentTag(filesViewerFragment.currentFragment, R.id.pager_current_page);
            filesViewerFragment.updateMenuVisibility();
        }
    }

    @Override
    public final Parcelable saveState() {
        // The bundle from the superclass is cast to Bundle, and its "states" entry is replaced
        // with null, so no per-page states are kept under that key.
        Parcelable saveState = super.saveState();
        if (saveState != null) {
            ((Bundle) saveState).putParcelableArray("states", null);
        }
        return saveState;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        FileRecord item = getItem(position);
        return item != null ? item.displayName : "";
    }

    /**
     * Returns null when no page has been primary yet, or when the list has shrunk below
     * lastPosition, for example lastPosition 5 with 3 items.
     */
    final FileRecord currentFile() {
        int i = this.lastPosition;
        if (i < 0 || i >= getCount()) {
            return null;
        }
        return getItem(this.lastPosition);
    }
}
