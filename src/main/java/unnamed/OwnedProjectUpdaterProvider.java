/*
 * Factory whose a() builds a new OwnedProjectUpdater on each call. It reads the CredentialsManager
 * and GalleryDatabase from the two providers at that moment rather than at construction.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import javax.inject.Provider;

public final class OwnedProjectUpdaterProvider implements jnp<OwnedProjectUpdater> {

	private final Provider<CredentialsManager> sessionProvider;
	private final Provider<GalleryDatabase> databaseProvider;

	@Override
	public final OwnedProjectUpdater a() {
		return new OwnedProjectUpdater(
				this.sessionProvider.get(), this.databaseProvider.get());
	}

	public OwnedProjectUpdaterProvider(Provider<CredentialsManager> sessionProvider, Provider<GalleryDatabase> databaseProvider) {
		this.sessionProvider = sessionProvider;
		this.databaseProvider = databaseProvider;
	}
}
