package unnamed;

/** The one entry of ConfigFactory's single-entry default list (kind 11). */
public final class DefaultEntry {
}
