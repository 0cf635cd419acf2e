// Stand-in for ExoPlayer's data source factory, under the name the viewer uses.
package unnamed;

/** Another name callers use for DataSourceFactory2. */
public interface dkp extends DataSourceFactory2 {
}
