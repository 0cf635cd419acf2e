package unnamed;

/**
 * The network transport the people client config carries (CronetTransport over the Cronet
 * engine). Nothing reads members of it yet; the client code that sends through it is still missing.
 */
public interface Transport {
}
