package unnamed;

/** Whether the field metric runs (an Enablement code). */
public final class FieldConfigurations {
    public final int enablement;

    FieldConfigurations(int enablement) {
        this.enablement = enablement;
    }

    public static FieldConfigurationsBuilder newBuilder() {
        return new FieldConfigurationsBuilder();
    }
}
