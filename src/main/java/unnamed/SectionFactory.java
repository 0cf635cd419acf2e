/*
 * Builds a ProjectsRepository for one project list, choosing RECENT, OWNED or SHARED by which
 * constructor created the factory. The three constructors differ only in a trailing array
 * parameter that is never stored. With no array, kind is 0 (RECENT); a byte[] gives 1 (OWNED), and
 * a char[] gives 2 (SHARED), so callers can pass a null array just to pick an overload. a()
 * returns create() in every branch.
 */
package unnamed;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SectionFactory implements jnp {
    // Selects which project list the created repository serves.
    private final int kind;
    private final Provider<CredentialsManager> batProvider;
    private final Provider<GalleryDatabase> databaseProvider;
    private final Provider<ExecutorService> executorProvider;

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return create();
            case 1:
                return create();
            // Any kind other than 0 or 1 falls to SHARED, though only the constructors set kind,
            // and only to 0, 1 or 2.
            default:
                return create();
        }
    }

    /**
     * Each call pulls fresh values from all three providers and returns a new repository; nothing
     * is cached.
     */
    public final ProjectsRepository create() {
        switch (kind) {
            case 0:
                return new ProjectsRepository(batProvider
                        .get(), databaseProvider.get(), executorProvider.get(), ProjectType.RECENT);
            case 1:
                return new ProjectsRepository(batProvider
                        .get(), databaseProvider.get(), executorProvider.get(), ProjectType.OWNED);
            default:
                return new ProjectsRepository(batProvider
                        .get(), databaseProvider.get(), executorProvider.get(), ProjectType.SHARED);
        }
    }

    public SectionFactory(Provider<CredentialsManager> batProvider,
            Provider<GalleryDatabase> databaseProvider,
            Provider<ExecutorService> executorProvider) {
        this.kind = 0;
        this.batProvider = batProvider;
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }

    public SectionFactory(Provider<CredentialsManager> batProvider,
            Provider<GalleryDatabase> databaseProvider,
            Provider<ExecutorService> executorProvider, byte[] b) {
        this.kind = 1;
        this.batProvider = batProvider;
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }

    public SectionFactory(Provider<CredentialsManager> batProvider,
            Provider<GalleryDatabase> databaseProvider,
            Provider<ExecutorService> executorProvider, char[] c) {
        this.kind = 2;
        this.batProvider = batProvider;
        this.databaseProvider = databaseProvider;
        this.executorProvider = executorProvider;
    }
}
