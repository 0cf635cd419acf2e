package unnamed;

import java.util.Set;

/** One method of a people RPC service: its service, full name and the OAuth scopes a call needs. */
public interface RpcMethod {
    RpcServiceInfo getMethodInfo();

    Set getScopes();

    /** The full method name, "<service>/<method>", as the transport posts it. */
    Tag getMethodDescriptor();

    void validateState();
}
