package unnamed;

import java.io.File;
import java.util.HashMap;

/** A file provider's authority and its named roots (name to directory), from its paths XML. */
public final class RootsConfig {
    public final String authority;
    public final HashMap<String, File> roots = new HashMap<>();

    public RootsConfig(String authority) {
        this.authority = authority;
    }
}
