package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;

import java.util.concurrent.Executor;

/**
 * Runs an email filter search in the directory matched to the account. When no directory matched,
 * it yields a null value instead of failing.
 */
final class DirectorySearchFunction implements AsyncFunction {
    private final DirectorySuggestionsProvider owner;
    private final LookupSession request;

    @Override
    public final ListenableFuture apply(final Object o) {
        final DirectorySuggestionsProvider owner = this.owner;
        final LookupSession request = this.request;
        if (!((Optional) o).a()) {
            return Futures.h((Object) null);
        }
        final Context context = owner.context;
        final DirectoryContact directoryContact = ((Optional<DirectoryContact>) o).b();
        final Executor executor = owner.executor;
        final ContentResolver contentResolver = context.getContentResolver();
        final String normalizedQuery = request.normalizedQuery;
        final int limit = request.config.maxResults();
        final String[] projection = ContactDataProjection.PROJECTION;
        // The query goes in as a path segment. The directory id, the result limit from the config,
        // and the primary account name and type are added as query parameters.
        return BitmapUtils.query(contentResolver, executor, ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI.buildUpon().appendPath(normalizedQuery).appendQueryParameter("directory", String.valueOf(directoryContact.id)).appendQueryParameter("limit", String.valueOf(limit)).appendQueryParameter("name_for_primary_account", directoryContact.accountName).appendQueryParameter("type_for_primary_account", directoryContact.accountType).build(), projection).a(ContactDataReader.INSTANCE, executor).d();
    }

    public DirectorySearchFunction(final DirectorySuggestionsProvider owner, final LookupSession request) {
        super();
        this.owner = owner;
        this.request = request;
    }
}
