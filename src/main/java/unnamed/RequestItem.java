package unnamed;

import java.io.Serializable;

/** One item of a chip request; ChipRequest parcels its items as one Serializable list. */
public class RequestItem implements Serializable {
    public final RequestKey key;

    public RequestItem(RequestKey key) {
        this.key = key;
    }
}
