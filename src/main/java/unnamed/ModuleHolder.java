package unnamed;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.SystemServiceModule;

/**
 * Holds no logic; every field is public, mutable and null until something assigns it.
 */
public final class ModuleHolder {
    public PreferenceStore serviceBinding;
    public ContextModule storageBinding;
    public DatabaseHolder renderBinding;
    public GalleryChannelFactory primaryBinding;
    public SystemServiceModule systemServices;
    public ApplicationModule applicationModule;
    public LogTags networkBinding;
}
