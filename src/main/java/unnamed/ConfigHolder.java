/*
 * Plain mutable holder for a ConfigEntry value and an Integer limit.
 */
package unnamed;

public final class ConfigHolder {
    public ConfigEntry value;
    public Integer limit;
}
