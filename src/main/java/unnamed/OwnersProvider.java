package unnamed;

/** Supplies the device's account owners to the owners loader. */
public interface OwnersProvider {
}
