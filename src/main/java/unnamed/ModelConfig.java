/*
 * Holds the account menu's presentation settings in public final fields that the constructor sets
 * once and callers read directly, so a config never changes after construction and a different
 * setting needs a new instance.
 */
package unnamed;

import java.util.List;

/** How the account menu presents its accounts. */
public final class ModelConfig {
    public final RestrictedConfiguration restrictedConfiguration;
    public final boolean showUseWithoutAnAccount;
    /** Whether the account discs may draw their rings. */
    public final boolean allowRingsInternal;
    public final boolean showMyGoogleChipInEmbeddedMenuHeader;
    public final boolean showSwitchProfileAction;
    public final List<?> overrideAccounts;

    public ModelConfig(RestrictedConfiguration restrictedConfiguration, boolean showUseWithoutAnAccount,
            boolean allowRingsInternal, boolean showMyGoogleChipInEmbeddedMenuHeader,
            boolean showSwitchProfileAction, List<?> overrideAccounts) {
        this.restrictedConfiguration = restrictedConfiguration;
        this.showUseWithoutAnAccount = showUseWithoutAnAccount;
        this.allowRingsInternal = allowRingsInternal;
        this.showMyGoogleChipInEmbeddedMenuHeader = showMyGoogleChipInEmbeddedMenuHeader;
        this.showSwitchProfileAction = showSwitchProfileAction;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through this config.
        this.overrideAccounts = overrideAccounts;
    }
}
