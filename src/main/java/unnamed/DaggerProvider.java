package unnamed;

/** The factory binding under its newer name. */
public interface DaggerProvider<T> extends jnp<T> {
}
