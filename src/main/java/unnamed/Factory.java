package unnamed;

/** An injection factory: a provider that builds a fresh instance on each get() (a() to some callers). */
public interface Factory<T> extends jnp<T> {
}
