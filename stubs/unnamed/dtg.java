// Stand-in for ExoPlayer's default load error handling policy.
package unnamed;

/** How often a failed load is retried before playback fails. */
public final class dtg {
    final int minimumRetryCount = 3;
}
