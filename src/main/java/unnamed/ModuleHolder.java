package unnamed;

import com.google.android.apps.common.inject.ApplicationComponentBuilder;
import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.SystemServiceModule;

/**
 * The component's builder: every field is public, mutable and null until something assigns it;
 * build() makes the stateful modules left unset.
 */
public final class ModuleHolder implements ApplicationComponentBuilder<ApplicationComponent> {
    public PreferenceStore serviceBinding;
    public ContextModule storageBinding;
    public DatabaseHolder renderBinding;
    public GalleryChannelFactory primaryBinding;
    public SystemServiceModule systemServices;
    public ApplicationModule applicationModule;
    public LogTags networkBinding;

    public ApplicationComponent build() {
        Preconditions.checkNotNull(applicationModule);
        if (renderBinding == null) {
            renderBinding = new DatabaseHolder();
        }
        if (primaryBinding == null) {
            primaryBinding = new GalleryChannelFactory();
        }
        return new ApplicationComponent(this);
    }
}
