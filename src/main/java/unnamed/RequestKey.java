package unnamed;

import java.io.Serializable;

/** Names what a chip request item is about; its id goes into the logged request. */
public final class RequestKey implements Serializable {
    public final int id;

    public RequestKey(int id) {
        this.id = id;
    }
}
