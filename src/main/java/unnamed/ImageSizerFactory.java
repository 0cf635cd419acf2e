/*
 * Creates a new ImageSizer on each call to a(), filling its repository and imageLoader fields from
 * the two providers. Nothing is cached between calls.
 */
package unnamed;

import javax.inject.Provider;

public final class ImageSizerFactory implements jnp<ImageSizer> {

  private final Provider<CredentialsManager> repositoryProvider;
  private final Provider<ImageLoader> imageLoaderProvider;

  @Override
  public final ImageSizer a() {
    ImageSizer instance = new ImageSizer();
    instance.repository = repositoryProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    return instance;
  }

  public ImageSizerFactory(Provider<CredentialsManager> provider, Provider<ImageLoader> imageLoaderProvider) {
    this.repositoryProvider = provider;
    this.imageLoaderProvider = imageLoaderProvider;
  }
}
