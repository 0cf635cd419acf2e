package unnamed;

import javax.inject.Provider;

/** The owners loader's inputs, handed over unresolved: the owners, their avatars and the config. */
public final class OwnersLoaderFactory {
    public final Provider<OwnersProvider> owners;
    public final Provider<AvatarLoader> avatarLoader;
    public final Provider<OwnersConfig> config;

    public OwnersLoaderFactory(Provider<OwnersProvider> owners, Provider<AvatarLoader> avatarLoader, Provider<OwnersConfig> config) {
        this.owners = owners;
        this.avatarLoader = avatarLoader;
        this.config = config;
    }
}
