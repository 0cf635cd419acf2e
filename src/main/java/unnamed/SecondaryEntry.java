package unnamed;

/** The second entry of ConfigFactory's two-entry default list (kind 12). */
public final class SecondaryEntry {
}
