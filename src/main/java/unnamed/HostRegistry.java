package unnamed;

import java.util.Collections;
import java.util.Set;

/** Account domains of the service's own staff; only their accounts are sent to a sandbox. */
final class HostRegistry {
    static final HostRegistry INSTANCE = new HostRegistry();

    // Lower case: resolveEndpoint lower-cases the account's host before looking it up.
    final Set<String> hosts = Collections.singleton("internal.example");

    private HostRegistry() {
    }
}
