/*
 * Async callback that shows loaded layer property sections in a properties dialog for the chosen
 * layer, together with the current file's bounds. On failure it logs the error and shows a toast.
 */
package unnamed;

import android.util.Log;

import java.util.List;

final class LayerPropertiesCallback extends BaseAsyncTask {
    final FilesViewerFragment host;
    final Group layer;

    public LayerPropertiesCallback(FilesViewerFragment filesViewerFragment, Group group) {
        this.host = filesViewerFragment;
        this.layer = group;
    }

    @Override
    public final void onError(Throwable th) {
        Log.e(FilesViewerFragment.TAG, "Error processing the inspect layer properties", th);
        this.host.showToast(R.string.error_loading_layer_properties);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast without a check to a list of detail sections.
        List<DetailSection> list = (List) obj;
        FileRecord currentFile = this.host.pagerAdapter.currentFile();
        // Without a record at the pager's last primary position, no dialog is shown.
        if (currentFile == null) {
            Log.e(FilesViewerFragment.TAG, "Unexpected null file entity for the primary item.");
            return;
        }
        InspectPropertiesFragment inspectPropertiesFragment = new InspectPropertiesFragment();
        BoundsMessage dimensions = currentFile.file.bounds;
        // A file without bounds falls back to the default bounds instance.
        inspectPropertiesFragment.dimensions = dimensions == null ? BoundsMessage.DEFAULT_INSTANCE : dimensions;
        inspectPropertiesFragment.layer = this.layer;
        inspectPropertiesFragment.layers = list;
        inspectPropertiesFragment.show(this.host.getChildManager(), InspectPropertiesFragment.class.getSimpleName());
    }
}
