package unnamed;

/** The default metric extension source: metrics get no extension. */
public enum DefaultMetricExtensionProvider {
    INSTANCE
}
