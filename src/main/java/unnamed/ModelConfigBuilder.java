package unnamed;

import java.util.List;

/** Collects a ModelConfig; null means not set yet. */
public final class ModelConfigBuilder {
    public RestrictedConfiguration restrictedConfiguration;
    public Boolean showUseWithoutAnAccount;
    public Boolean allowRingsInternal;
    public Boolean showMyGoogleChipInEmbeddedMenuHeader;
    public Boolean showSwitchProfileAction;
    public List<?> overrideAccounts;
}
