/*
 * Receives the current user's ProjectMetadata for MainActivity and publishes it in the shared
 * MainActivity.currentAccount reference. On success, and only while an account is present, it
 * copies the metadata through a builder, sets the copy's title to the account name and stores the
 * built copy. If the loaded metadata is archived and no Dasher domain is stored, it parses the
 * original title as an email address and saves the extracted domain, or null, as
 * CURRENT_ACCOUNT_DASHER_DOMAIN. On error the reference is set to null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;

public final class CurrentUserObserver extends BaseAsyncTask<ProjectMetadata> {
    final MainActivity activity;

    @Override
    public final void onError(Throwable e) {
        String TAG = MainActivity.TAG2;
        Log.e(TAG, "Error loading current user from Gallery", e);
        MainActivity.currentAccount.set((ProjectMetadata) null);
    }

    @Override
    public final void onSuccess(ProjectMetadata result) {
        ProjectMetadata metadata = (ProjectMetadata) result;
        boolean b = this.activity.accountProvider.hasAccount();
        if (b) {
            AtomicReference<ProjectMetadata> reference = MainActivity.currentAccount;
            MessageBuilder builder = (MessageBuilder) metadata.invokeMethod(5);
            builder.mergeFrom(metadata);
            String name = this.activity.accountProvider.getAccountName();
            boolean isBuilt = builder.isBuilt;
            if(isBuilt){
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            ProjectMetadata instance = (ProjectMetadata)builder.instance;
            ProjectMetadata defaultInstance = ProjectMetadata.DEFAULT_INSTANCE;
            // Throws NullPointerException for a null account name before the title is written.
            name.getClass();
            instance.title = name;
            reference.set((ProjectMetadata) builder.build());
            // The domain is derived from the originally loaded title, not the updated copy.
            if (metadata.archived && TextUtils.isEmpty(this.activity.accountProvider.getAccountDasherDomain())) {
                AccountController controller = this.activity.accountProvider;
                String title = metadata.title;
                Matcher matcher = EmailPatterns.EMAIL_PATTERN.matcher(title);
                boolean matches = matcher.matches();
                String domain = null;
                EmailParts parts;
                // Group 1 is used as the host when present, otherwise group 4, with group 3 as the
                // user; a title that is not an email leaves parts null.
                if (matches) {
                    String first = matcher.group(1);
                    String host = first == null ? matcher.group(4) : first;
                    String user = matcher.group(3);
                    parts = new EmailParts(user, host);
                } else {
                    parts = null;
                }

                String partsDomain;
                if (parts == null) {
                    partsDomain = null;
                } else {
                    partsDomain = parts.domain;
                }

                // Any failed match leaves domain null, and that null is still written, so the
                // preference is set even when no domain is found.
                if (partsDomain != null) {
                    Matcher domainMatcher = EmailPatterns.DOMAIN_PATTERN.matcher(partsDomain);
                    if (domainMatcher.matches()) {
                        domain = DomainUtils.toDomain(domainMatcher.group(3));
                    }
                }

                controller.holder.store.setPreference("CURRENT_ACCOUNT_DASHER_DOMAIN", domain);
            }
        }
    }

    @Override
    public final void onStart  (){
        return;
    }
    public CurrentUserObserver(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
