/*
 * Observer that copies each layer selection event's layers and scale into LayerActionModeCallback.
 * It then invalidates the host's action mode so the menu matches the new selection count.
 */
package unnamed;

import java.util.List;

final class LayersConsumer implements Callback3 {
    private final LayerActionModeCallback presenter;

    @Override
    public final void onChanged(Object obj) {
        LayerActionModeCallback layerActionModeCallback = this.presenter;
        InspectLayerEvent inspectLayerEvent = (InspectLayerEvent) obj;
        layerActionModeCallback.layers = (List) inspectLayerEvent.data;
        layerActionModeCallback.zoom = inspectLayerEvent.layerScale;
        layerActionModeCallback.host.actionMode.invalidate();
        // An event of type 2 with exactly one selected layer also opens that layer's properties
        // right away, as the properties menu item does.
        if (inspectLayerEvent.type == 2) {
            List<Group> list = layerActionModeCallback.layers;
            if (list != null && ((ArrayImmutableList) list).size == 1) {
                layerActionModeCallback.host.loadInspectImage(list.get(0), layerActionModeCallback.zoom);
            }
        }
    }

    public LayersConsumer(LayerActionModeCallback layerActionModeCallback) {
        this.presenter = layerActionModeCallback;
    }
}
