package unnamed;

import java.util.Collections;
import java.util.List;

/** The owners payload an account source fetches: its entries, each with a section of flags. */
public final class Payload2 {
    public static final Payload2 DEFAULT_INSTANCE = new Payload2(Collections.emptyList());
    public final List<PayloadEntry> entries;

    public Payload2(List<PayloadEntry> entries) {
        this.entries = entries;
    }
}
