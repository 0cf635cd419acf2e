/*
 * Runnable that asks its CredentialsManager's token fetcher to refresh, logging any IOException
 * under the manager's simple class name instead of propagating it.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

final class CredentialRefreshTask implements Runnable {
        private final CredentialsManager owner;
        @Override
        public final void run() {
            CredentialsManager o = owner;
            try {
                o.refresher.refresh();
            } catch (IOException e) {
                Log.e(o.getClass().getSimpleName(), "Error refreshing the credentials", e);
            }
        }

        public CredentialRefreshTask(CredentialsManager m) {
            owner = m;
        }
    }
