/*
 * Builds the upload service's injector. seedInstance stores the service and must come before
 * build, which checks the seeded service with Requirements.require and then creates an
 * ActivityServiceInjector from the held component and null.
 */
package unnamed;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

public final class UploadServiceComponentBuilder extends ApplicationModule {
  ApplicationComponent module;
  private GalleryUploadService service;

  public UploadServiceComponentBuilder() {}

  public UploadServiceComponentBuilder(ApplicationComponent applicationComponent) {
    module = applicationComponent;
  }

  @Override
  public final MembersInjector2 build() {
    Requirements.require(service, GalleryUploadService.class);
    return new ActivityServiceInjector(module, null);
  }

  @Override
  public final void seedInstance(Object instance) {
    service = (GalleryUploadService) instance;
  }
}
