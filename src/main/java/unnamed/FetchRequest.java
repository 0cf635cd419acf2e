package unnamed;

/**
 * An avatar fetch from the sign-in service; callers ask with no options.
 */
public final class FetchRequest {
}
