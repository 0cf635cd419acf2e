package unnamed;

/** The first entry of ConfigFactory's two-entry default list (kind 12). */
public final class PrimaryEntry {
}
