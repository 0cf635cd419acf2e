package unnamed;

/** The receiver a kmi source emits into. */
public interface kmh<T> extends kmf<T> {
}
