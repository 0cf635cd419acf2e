package unnamed;

/** The people client's transport over the Cronet engine. */
public final class CronetTransport implements Transport {
    public final CronetEngineWrapper engine;

    public CronetTransport(CronetEngineWrapper engine) {
        this.engine = engine;
    }
}
