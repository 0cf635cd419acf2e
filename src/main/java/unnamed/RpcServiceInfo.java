package unnamed;

import java.util.Set;

/** A people RPC service: its name and the scopes its methods need unless a method names its own. */
public final class RpcServiceInfo {
    public final Tag name;
    public final Set scopes;

    RpcServiceInfo(Tag name, Set scopes) {
        this.name = name;
        this.scopes = scopes;
    }
}
