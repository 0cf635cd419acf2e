package unnamed;

public final class StartupConfigurationsBuilder {
    public hvk metricExtensionProvider;
    public hvk customTimestampProvider;

    public StartupConfigurationsBuilder() {
    }

    /**
     * This overload sets both providers to AbsentOptional.INSTANCE; the no-argument one leaves them null.
     */
    public StartupConfigurationsBuilder(byte[] marker) {
        hvk absentOptional = AbsentOptional.INSTANCE;
        this.metricExtensionProvider = absentOptional;
        this.customTimestampProvider = absentOptional;
    }
}
