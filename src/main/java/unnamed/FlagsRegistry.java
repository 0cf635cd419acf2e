package unnamed;

/** The flags registry bound by the switching provider (id 19); a new one per request. */
public final class FlagsRegistry {
}
