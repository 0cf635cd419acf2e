/*
 * Keeps the current ProjectApiClient in step with the signed-in account: the manager registers as
 * an account listener, builds a client at construction when an account already exists, and
 * rebuilds or drops it on add and remove events.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class CredentialsManager implements AccountChangeListener {
    private final Provider<ProjectApiClient> credentialsProvider;
    public ProjectApiClient credentials;

    public CredentialsManager(AccountController accountController,
                              Provider<ProjectApiClient> credentialsProvider,
                              ExecutorService executor,
                              AuthTokenFetcher refresher) {
        // Executor and refresher are assigned before addListener, so a callback arriving during
        // registration already sees both fields set.
        this.credentialsProvider = credentialsProvider;
        this.executor = executor;
        this.refresher = refresher;
        accountController.addListener(this);
        if (accountController.hasAccount()) {
            // Casts the provider to GalleryClientProvider, so any other Provider implementation
            // fails here and in onAccountAdded with ClassCastException.
            credentials = ((GalleryClientProvider) credentialsProvider).get();
        }
    }

    @Override
    public final void onAccountAdded() {
        clearCredentials();
        credentials = ((GalleryClientProvider) credentialsProvider).get();
    }

    @Override
    public final void onAccountRemoved() {
        clearCredentials();
    }

    private void clearCredentials() {
        ProjectApiClient galleryClient = credentials;
        if (galleryClient != null) {
            ((Stoppable) galleryClient.config.channel).stop();
            ((Stoppable) ((DesignsService) galleryClient).apiClient.channel).stop();
            credentials = null;
        }
        // Queued even when no client was held, so every account add or remove triggers an
        // asynchronous credential refresh.
        executor.execute(new CredentialRefreshTask(this));
    }

    private final ExecutorService executor;
    public final AuthTokenFetcher refresher;
}
