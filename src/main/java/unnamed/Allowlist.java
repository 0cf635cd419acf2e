package unnamed;

import java.util.Collections;
import java.util.Set;

/** The names a metric flag lets through. */
public final class Allowlist {
    /** What a flag holds while no server value has reached this app: nothing is let through. */
    public static final Allowlist EMPTY = new Allowlist(Collections.emptySet());

    public final Set<String> names;

    public Allowlist(Set<String> names) {
        this.names = names;
    }
}
