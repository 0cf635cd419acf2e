package unnamed;

/** The owners loader's configuration. */
public interface OwnersConfig {
}
