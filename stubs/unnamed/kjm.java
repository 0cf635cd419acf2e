// Stand-in for gRPC's ManagedChannelBuilder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds a ManagedChannel for a "host:port" target; a.g collects the interceptors. */
public final class kjm {
    public final Settings a;

    public kjm(String target) {
        a = new Settings(target);
    }

    public final jxq d() {
        return new ManagedChannel(a.target, a.g);
    }

    public static final class Settings {
        final String target;
        public final List<jvr> g = new ArrayList<>();

        Settings(String target) {
            this.target = target;
        }
    }
}
