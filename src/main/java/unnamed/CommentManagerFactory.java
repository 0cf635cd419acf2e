/*
 * Builds a CommentManager from ten providers. Each get call resolves the DAOs and the executor
 * once and builds the comment deleter and page deleter through their concrete factories. The
 * remaining providers are handed over unresolved, so the manager can obtain instances from them
 * later.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CommentManagerFactory implements DaggerProvider {


    public CommentManagerFactory(
        Provider<ReplyLoader> provider,
        Provider<ReplyDaoBase> provider2,
        Provider<ExecutorService> provider3,
        Provider<CommentsLoader> provider4,
        Provider<CommentPoster> provider5,
        Provider<MetadataLoader> provider6,
        Provider<CommentDeleter> provider7,
        Provider<CommentReplier> provider8,
        Provider<ImageLoader2> provider9,
        Provider<PageDeleter> provider10) {

        this.databaseProvider = provider;
        this.settingsProvider = provider2;
        this.executorProvider = provider3;
        this.cacheProvider = provider4;
        this.replyProvider = provider5;
        this.fileProvider = provider6;
        this.mediaStoreProvider = provider7;
        this.requestProvider = provider8;
        this.galleryProvider = provider9;
        this.syncProvider = provider10;
    }

    @Override
    public final Object get() {
        // Every call builds a new manager and resolves the first three providers again.
        CommentManager instance = new CommentManager();
        instance.database = this.databaseProvider.get();
        instance.settings = this.settingsProvider.get();
        instance.executor = this.executorProvider.get();
        // The provider itself is passed on, not a resolved instance; each get on it inside the
        // manager yields whatever the provider supplies.
        instance.cacheProvider = this.cacheProvider;
        instance.replyProvider = this.replyProvider;
        instance.fileProvider = this.fileProvider;
        // The casts require these two providers to be the concrete CommentDeleterFactory and
        // PageDeleterFactory; any other Provider implementation throws ClassCastException here.
        instance.mediaStore =
            ((CommentDeleterFactory) this.mediaStoreProvider).get();
        instance.requestProvider = this.requestProvider;
        instance.galleryProvider = this.galleryProvider;
        instance.syncManager =
            ((PageDeleterFactory) this.syncProvider).get();
        return instance;
    }

    private final Provider<ReplyLoader> databaseProvider;
    private final Provider<ReplyDaoBase> settingsProvider;
    private final Provider<ExecutorService> executorProvider;
    private final Provider<CommentsLoader> cacheProvider;
    private final Provider<CommentPoster> replyProvider;
    private final Provider<MetadataLoader> fileProvider;
    private final Provider<CommentDeleter> mediaStoreProvider;
    private final Provider<CommentReplier> requestProvider;
    private final Provider<ImageLoader2> galleryProvider;
    private final Provider<PageDeleter> syncProvider;
}
