package unnamed;

import java.util.List;

/** The items an autocomplete client config carries; a lookup session keeps one count per item. */
public final class ItemCollection {
    public final List<?> items;

    public ItemCollection(List<?> items) {
        this.items = items;
    }
}
