package unnamed;

/** Makes the loader for one model and data class; b may ask the registry for loaders it builds on. */
public interface arq<M, D> {
    arp<M, D> b(ary registry);
}
