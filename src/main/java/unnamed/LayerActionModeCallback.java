/*
 * Runs the action mode for inspecting layers. Opening the mode inflates the inspect menu, limits
 * the comment source to INSPECT_INFO, and observes selection events through LayersConsumer.
 * LayersConsumer writes layers and zoom back into this class and invalidates the mode.
 * onPrepareActionMode then shows menu items by selection count. Closing the mode clears the
 * selection, restores the comment source, removes the observers and clears the host's actionMode.
 */
package unnamed;

import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.improv.main.widget.GalleryImageView;

import java.util.List;

final class LayerActionModeCallback implements ActionMode.Callback {
    final FilesViewerFragment host;
    /**
     * Selected layers, set by LayersConsumer. Size reads cast the list to ArrayImmutableList.
     */
    public List<Group> layers;
    /**
     * Layer scale from the latest selection event, passed on when properties load.
     */
    public float zoom;
    private MenuItem addItem;
    private final Callback3<InspectLayerEvent<List<Group>>> layersObserver = new LayersConsumer(this);
    private MenuItem groupItem;
    private MenuItem propertiesItem;

    public LayerActionModeCallback(FilesViewerFragment filesViewerFragment) {
        this.host = filesViewerFragment;
    }

    /**
     * Empties the selection and invalidates the mode so the menu is recomputed. If the host page
     * is an image preview, it also clears the selection drawn in the annotation overlay. Requires
     * host.actionMode to be non-null.
     */
    private final void resetLayers() {
        this.layers = ImmutableList2.of();
        this.host.actionMode.invalidate();
        BaseProjectFragment hostFragment = this.host.getHostFragment();
        if (hostFragment instanceof ImagePreviewFragment) {
            GalleryImageView galleryImageView = ((ImagePreviewFragment) hostFragment).galleryView;
            if (galleryImageView != null) {
                AnnotationOverlay controller = galleryImageView.annotationOverlay;
                MeasureDrawable inspectInfo = controller.getInspectInfo();
                if (inspectInfo != null) {
                    inspectInfo.clearSelection(controller.view);
                }
            }
        }
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_inspect_info) {
            FilesViewerFragment filesViewerFragment = this.host;
            new InspectLayerTypesFragment().show(filesViewerFragment.getChildManager(), InspectLayerTypesFragment.class.getSimpleName());
            return true;
        } else if (itemId == R.id.action_device_units) {
            FilesViewerFragment filesViewerFragment2 = this.host;
            new InspectDeviceUnitsFragment().show(filesViewerFragment2.getChildManager(), InspectDeviceUnitsFragment.class.getSimpleName());
            return true;
        } else if (itemId == R.id.action_reset_layers) {
            resetLayers();
            return true;
        } else if (itemId == R.id.action_layer_properties) {
            List<Group> list = this.layers;
            // Properties need exactly one selected layer. With zero or several, the click logs an
            // error and stays unhandled.
            if (list != null && ((ArrayImmutableList) list).size == 1) {
                this.host.loadInspectImage(list.get(0), this.zoom);
                return true;
            }
            Log.e(FilesViewerFragment.TAG, "Cannot show properties. Expected exactly one selected layer.");
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        FilesViewerFragment filesViewerFragment = this.host;
        // This must be set first, because resetLayers and LayersConsumer invalidate through
        // host.actionMode.
        filesViewerFragment.actionMode = actionMode;
        filesViewerFragment.actionMode.setTitle(R.string.inspect_layers_title);
        actionMode.getMenuInflater().inflate(R.menu.menu_inspect_layers, menu);
        this.addItem = menu.findItem(R.id.action_inspect_info);
        this.groupItem = menu.findItem(R.id.action_reset_layers);
        this.propertiesItem = menu.findItem(R.id.action_layer_properties);
        // Selection is limited to INSPECT_INFO while the mode is open. onDestroyActionMode
        // restores the default comment kinds.
        CommentEventHub.setCommentSource(ImmutableSet.of(ItemKind.INSPECT_INFO));
        // The view lifecycle owner ties this observer to the host view. onDestroyActionMode
        // removes every recordSubject observer registered for that owner.
        CommentEventHub.recordSubject.observe(this.host.getViewLifecycleOwner(), this.layersObserver);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // resetLayers runs before actionMode is set to null, because it invalidates through
        // actionMode.
        resetLayers();
        CommentEventHub.setCommentSource(CommentEventHub.commentSource);
        CommentEventHub.recordSubject.removeObservers(this.host.getViewLifecycleOwner());
        this.host.actionMode = null;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        List<Group> list = this.layers;
        int i = list == null ? 0 : ((ArrayImmutableList) list).size;
        // The items exist only after onCreateActionMode. With two selected layers, only reset is
        // shown; with one, only properties; with none, only info.
        if (this.propertiesItem != null) {
            this.addItem.setVisible(i == 0);
            this.groupItem.setVisible(i > 1);
            this.propertiesItem.setVisible(i == 1);
            return true;
        }
        return true;
    }
}
