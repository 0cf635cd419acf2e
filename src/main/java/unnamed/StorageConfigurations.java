/*
 * Value object for storage metric settings: an enablement code, a manual-capture flag and an
 * optional dir-stats part, with equals, hashCode and toString derived from them. createDefault
 * returns a builder preset to manual capture off, dir stats absent and enablement 1, and the
 * Configuration rate limit is fixed at Integer.MAX_VALUE.
 */
package unnamed;

public final class StorageConfigurations implements Configuration {
    public boolean manualCapture;
    public AccountModelTarget dirStatsConfigurations;

    private int enablement;

    /**
     * Leaves enablement at 0, which equals rejects.
     */
    public StorageConfigurations() {
    }
    
    public static final StorageConfigurationsBuilder createDefault() {
        StorageConfigurationsBuilder storageConfigurationsBuilder = new StorageConfigurationsBuilder(null);
        storageConfigurationsBuilder.manualCapture = false;
        storageConfigurationsBuilder.dirStatsConfigurations = AbsentOptional.INSTANCE;
        storageConfigurationsBuilder.enablement = 1;
        return storageConfigurationsBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof StorageConfigurations) {
            StorageConfigurations that = (StorageConfigurations) obj;
            int enablement = this.enablement;
            // An enablement of 0 makes equals throw NullPointerException before any field is
            // compared.
            if (enablement == 0) {
                throw null;
            } else if (enablement == that.enablement && this.manualCapture == that.manualCapture && this.dirStatsConfigurations.equals(that.dirStatsConfigurations)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int enablement = this.enablement;
        Enablement.check(enablement);
        // Mixes enablement and manualCapture (1231 or 1237, as in Boolean.hashCode) with
        // multiplier 1000003; the last term is a constant, so dirStatsConfigurations never changes
        // the hash, which still agrees with equals.
        return ((((enablement ^ 1000003) * 1000003) ^ (true != this.manualCapture ? 1237 : 1231)) * 1000003) ^ 2040732332;
    }

    @Override
    public final String toString() {
        String displayString = Enablement.toDisplayString(this.enablement);
        boolean manualCapture = this.manualCapture;
        String dirStats = String.valueOf(this.dirStatsConfigurations);
        // Presized for 75 characters of fixed text plus up to 5 for "false", giving 80, plus both
        // variable strings.
        StringBuilder sb = new StringBuilder(displayString.length() + 80 + dirStats.length());
        sb.append("StorageConfigurations{enablement=");
        sb.append(displayString);
        sb.append(", manualCapture=");
        sb.append(manualCapture);
        sb.append(", dirStatsConfigurations=");
        sb.append(dirStats);
        sb.append("}");
        return sb.toString();
    }

    public StorageConfigurations(int enablement, boolean manualCapture, AccountModelTarget dirStatsConfigurations) {
        this.enablement = enablement;
        this.manualCapture = manualCapture;
        this.dirStatsConfigurations = dirStatsConfigurations;
    }

    @Override
    public final int getRateLimitPerSecond() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final int getEnablement() {
        return this.enablement;
    }
}
