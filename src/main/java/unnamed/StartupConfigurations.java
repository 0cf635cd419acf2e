/*
 * Value holder for two hvk providers used by startup metric recording, with field-wise equality
 * and a readable string form.
 */
package unnamed;

public final class StartupConfigurations {
    public hvk metricExtensionProvider;
    public hvk customTimestampProvider;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StartupConfigurations)) {
            return false;
        }
        StartupConfigurations startupConfigurations = (StartupConfigurations) obj;
        // Calls equals on this object's own fields, so they must be non-null; an instance from the
        // no-argument constructor throws NullPointerException here.
        return this.metricExtensionProvider.equals(startupConfigurations.metricExtensionProvider) && this.customTimestampProvider.equals(startupConfigurations.customTimestampProvider);
    }

    @Override
    public final int hashCode() {
        // A constant stays consistent with equals whatever the fields hold, but every instance
        // lands in one hash bucket.
        return 78315041;
    }

    @Override
    public final String toString() {
        String metricExtension = String.valueOf(this.metricExtensionProvider);
        String customTimestamp = String.valueOf(this.customTimestampProvider);
        // 73 is the combined length of the three literal pieces appended below (46 + 26 + 1), so
        // the builder never has to grow.
        StringBuilder sb = new StringBuilder(metricExtension.length() + 73 + customTimestamp.length());
        sb.append("StartupConfigurations{metricExtensionProvider=");
        sb.append(metricExtension);
        sb.append(", customTimestampProvider=");
        sb.append(customTimestamp);
        sb.append("}");
        return sb.toString();
    }

    public StartupConfigurations(hvk metricExtensionProvider, hvk customTimestampProvider) {
        this.metricExtensionProvider = metricExtensionProvider;
        this.customTimestampProvider = customTimestampProvider;
    }

    public StartupConfigurations() {
    }
}
