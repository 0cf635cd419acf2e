/*
 * Holds an Enablement code that stays DEFAULT until setEnabled picks ENABLED or DISABLED; build
 * wraps the current code.
 */
package unnamed;

public final class FieldConfigurationsBuilder {
    public int enablement = Enablement.DEFAULT;

    public final void setEnabled(boolean enabled) {
        enablement = enabled ? Enablement.ENABLED : Enablement.DISABLED;
    }

    public final FieldConfigurations build() {
        return new FieldConfigurations(enablement);
    }
}
