/*
 * Factory whose a() builds a new CommentPoster on each call. It reads the CredentialsManager and
 * GalleryDatabase from the two providers at that moment rather than at construction.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class CommentPosterProvider implements jnp<CommentPoster> {

	private final Provider<CredentialsManager> sessionProvider;
	private final Provider<GalleryDatabase> databaseProvider;

	@Override
	public final CommentPoster a() {
		return new CommentPoster(sessionProvider.get(), databaseProvider.get());
	}

	public CommentPosterProvider(Provider<CredentialsManager> sessionProvider, Provider<GalleryDatabase> databaseProvider) {
		this.sessionProvider = sessionProvider;
		this.databaseProvider = databaseProvider;
	}
}
