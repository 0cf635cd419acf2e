package unnamed;

/** Another name callers use for DataSourceFactory2. */
public interface dkp extends DataSourceFactory2 {
}
