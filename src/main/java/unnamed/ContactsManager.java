/*
 * Gives access to device contacts. fetchContacts loads entries through DeviceContactsLoader with
 * the stored settings and locale helper, and isSyncAvailable gates that work on settings and
 * permission. The manager owns the executor and the optional ContactsObserver, which calls back
 * into it for both.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

public final class ContactsManager implements DeviceContactsProvider {
    private final iam<FieldType> accountTypes;

    public final Context context;
    public final inx executor;
    private final ParcelableRef settings;

    public final EventSink logger;
    public final ContactsObserver observer;
    private final ContactsStore localeHelper;

    public static final String TAG = ContactsManager.class.getSimpleName();

    @Override
    public final boolean hasContactsPermission() {
        return ContactPermissions.hasPermission(this.context);
    }

    public static final boolean enabled = true;

    public ContactsManager(
            Context context,
            ExecutorService executorService,
            ParcelableRef settings,
            Locale locale,
            EventSink logger,
            ContactsChangeListener accountSource) {

        this.accountTypes = settings.fieldTypes;
        this.settings = settings;
        this.context = context;
        this.localeHelper = new ContactsStore(locale);
        this.executor = ipc.e(executorService);
        // Created after settings, accountTypes, context and executor are set, because
        // ContactsObserver's constructor calls isSyncAvailable and may submit to executor. The
        // observer is null when the flag is off.
        this.observer = ObserverFlags.isContactsObserverEnabled()
                ? new ContactsObserver(this, accountSource) : null;
        if (logger == null) {
            // throw null raises a NullPointerException; by then the observer may already have been
            // created.
            throw null;
        } else {
            this.logger = logger;
        }
    }

    public final hzi<ContactEntry> fetchContacts(
            String prefix, LogContext logContext) {
        return DeviceContactsLoader.loadContacts(
                this.context, prefix, this.settings, this.localeHelper, this.logger, logContext);
    }

    @Override
    public final boolean isSyncAvailable() {
        // False when device contacts are disabled, or when neither PHONE_NUMBER nor EMAIL is among
        // the field types. Only in the remaining case does permission decide.
        if (this.settings.deviceContactsDisabled) {
            return false;
        } else {
            iam<FieldType> typeOptions =
                    this.accountTypes;
            boolean hasRelevantTypes = typeOptions.contains(FieldType.PHONE_NUMBER)
                    || typeOptions.contains(FieldType.EMAIL);
            if (hasRelevantTypes) {
                return this.hasContactsPermission();
            }
            return false;
        }
    }
}
