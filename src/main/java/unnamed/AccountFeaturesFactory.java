package unnamed;

/** What the account menu's disc may do: this app draws its ring and takes clicks. */
public final class AccountFeaturesFactory implements jnp<MenuFeatures> {
    @Override
    public final MenuFeatures a() {
        return new MenuFeatures(true);
    }
}
