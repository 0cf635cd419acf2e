/*
 * Fills the fields of one of two Android targets from the ApplicationComponent. Kind 0, from the
 * one-argument constructor, injects a SettingsActivity; kind 1 and any other value inject a
 * GalleryUploadService. The target passed to inject must match the kind, or the cast throws
 * ClassCastException before any field is set.
 */
package unnamed;

import android.app.Application;
import android.os.PowerManager;

import com.google.android.apps.improv.main.activity.SettingsActivity;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

public final class ActivityServiceInjector implements MembersInjector2 {
    private final int kind;
    final ApplicationComponent component;

    @Override // MembersInjector2
    public final void inject(Object object) {
        switch (kind) {
            case 0 :
                SettingsActivity instance = ((SettingsActivity) object);
                instance.androidInjector = component.settingsActivityInjector();
                instance.eventLogger = ScopedProviders.lazy(component.eventLoggerProvider);
                break;
            // Most values are resolved now with get(), but configProvider and preferencesProvider
            // are stored as ScopedProviders.lazy wrappers. The notification wrapper is constructed
            // anew on each inject call.
            default :
                GalleryUploadService instance2 = ((GalleryUploadService) object);
                instance2.settings = component.settingsProvider.get();
                instance2.uploadFactory = component.accountManagerProvider.get();
                Application application = component.applicationModule.application;
                instance2.notificationManager = new NotificationManagerWrapper(application);
                // "power" is the Android system service name for PowerManager, and the lookup
                // result goes through Checks.checkNotNull before it is stored.
                PowerManager systemService = (PowerManager) component.applicationModule.application.getSystemService("power");
                Checks.checkNotNull(systemService);
                instance2.powerManager = systemService;
                instance2.configProvider = ScopedProviders.lazy(component.configProvider);
                instance2.preferencesProvider = ScopedProviders.lazy(component.preferencesProvider);
        }
    }

    public ActivityServiceInjector(ApplicationComponent applicationComponent) {
        this.kind = 0;
        this.component = applicationComponent;
    }

    public ActivityServiceInjector(ApplicationComponent applicationComponent, byte[] discriminator) {
        this.kind = 1;
        this.component = applicationComponent;
    }
}
