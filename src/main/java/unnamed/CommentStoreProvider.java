/*
 * Factory whose a() builds a new CommentStore on each call. It reads the CredentialsManager and
 * GalleryDatabase from the two providers at that moment rather than at construction.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class CommentStoreProvider implements jnp<CommentStore> {

	private final Provider<CredentialsManager> sessionProvider;
	private final Provider<GalleryDatabase> databaseProvider;

	@Override
	public final CommentStore a() {
		return new CommentStore(sessionProvider.get(), databaseProvider.get());
	}

	public CommentStoreProvider(Provider<CredentialsManager> sessionProvider, Provider<GalleryDatabase> databaseProvider) {
		this.sessionProvider = sessionProvider;
		this.databaseProvider = databaseProvider;
	}
}
