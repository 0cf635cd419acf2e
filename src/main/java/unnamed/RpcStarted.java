package unnamed;

/** Event sent when an RPC starts, naming the method and through it the service called. */
public final class RpcStarted {
    public final Method descriptor;

    public RpcStarted(Method descriptor) {
        this.descriptor = descriptor;
    }

    public static final class Method {
        public final String name;
        public final Service service;

        public Method(Service service, String name) {
            this.service = service;
            this.name = name;
        }
    }

    public static final class Service {
        public final String name;

        public Service(String name) {
            this.name = name;
        }
    }
}
