package unnamed;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Hooks a screen sets for its shared-element transitions. By default a hook changes nothing:
 * names keep the views the transition found for them.
 */
public abstract class SharedElementCallbackBase {
    /** May replace the views mapped to the shared-element names. */
    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {}

    /** Told the views that end up paired with the names, index by index. */
    public void onMapSharedElements(List<String> names, List<View> sharedElements) {}

    /** Told the views the names were captured from, before they are mapped on the other side. */
    public void onCaptureSharedElements(List<String> names, List<View> sharedElements) {}
}
