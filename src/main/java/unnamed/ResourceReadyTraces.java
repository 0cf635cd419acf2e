/*
 * Holds two trace tags that separate resource-ready events from cached loads and from remote
 * loads.
 */
package unnamed;

public final class ResourceReadyTraces {
  public static final Tag CACHED_LOAD_TRACE = Tag.of("Glide.onResourceReady.cached");
  public static final Tag REMOTE_LOAD_TRACE = Tag.of("Glide.onResourceReady.remote");
}
