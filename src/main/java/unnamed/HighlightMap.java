/*
 * Turns each group's item protos into chip items through the selector, and maps each item to its
 * group's highlight and sub-highlight.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Iterator;
import java.util.List;

public final class HighlightMap {
    public final ArrayMap<ChipItem, String> highlights = new ArrayMap<>();
    private final ArrayMap<ChipItem, String> subHighlights = new ArrayMap<>();

    public HighlightMap(List<HighlightGroup> list, ContactSelector contactSelector) {
        for (HighlightGroup group : list) {
            Iterator<ItemProto> it = group.items.iterator();
            while (it.hasNext()) {
                ChipItem item = contactSelector.createItem((ItemProto) it.next());
                // Keys use ChipItem equality, so an item equal to one from an earlier group
                // replaces that group's values.
                this.highlights.put(item, group.highlight);
                this.subHighlights.put(item, group.subHighlight);
            }
        }
    }
}
