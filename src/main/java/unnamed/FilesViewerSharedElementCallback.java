/*
 * Supplies the shared-element transition target: the image preview view on the host's current
 * page, given the current file's name as its transition name.
 */
package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

final class FilesViewerSharedElementCallback extends SharedElementCallbackBase {
    final FilesViewerFragment host;

    public FilesViewerSharedElementCallback(FilesViewerFragment filesViewerFragment) {
        this.host = filesViewerFragment;
    }

    @Override
    public final void onMapSharedElements(List<String> list, Map<String, View> map) {
        FileRecord fileRecord = MediaViewModel.currentFile;
        if (fileRecord == null) {
            return;
        }
        ActivityFragment currentFragment = this.host.currentFragment;
        if (currentFragment == null) {
            return;
        }
        View rootView = currentFragment.rootView;
        View findViewById = rootView == null ? null : rootView.findViewById(R.id.image_preview);
        if (findViewById == null) {
            return;
        }
        AccessibilityCompat.setTransitionName(findViewById, fileRecord.fileName);
        // Maps the first requested shared-element name to the preview, so the list must not be
        // empty. Each earlier null returns early and leaves the map unchanged.
        map.put(list.get(0), findViewById);
    }
}
