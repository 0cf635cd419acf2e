package unnamed;

/** A request whose header the RPC interceptors read (DispatchFunction kinds 10 to 13). */
public final class RequestHeaderProto {
    public final Object header;

    public RequestHeaderProto(Object header) {
        this.header = header;
    }
}
