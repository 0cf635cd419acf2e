package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The items of a chip request, in the order added. */
public final class RequestItems implements Serializable {
    public final ArrayList<RequestItem> items = new ArrayList<>();

    public final void add(RequestItem item) {
        items.add(item);
    }
}
