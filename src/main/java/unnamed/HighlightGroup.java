package unnamed;

import java.util.List;

/** Items shown together under one highlight text and an optional sub-highlight. */
public final class HighlightGroup {
    public final List<ItemProto> items;
    public final String highlight;
    public final String subHighlight;

    public HighlightGroup(List<ItemProto> items, String highlight, String subHighlight) {
        this.items = items;
        this.highlight = highlight;
        this.subHighlight = subHighlight;
    }
}
