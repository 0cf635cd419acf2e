// Stand-in for ExoPlayer's media source factory interface.
package unnamed;

/** Makes media sources of one kind. */
public interface dbv {
}
