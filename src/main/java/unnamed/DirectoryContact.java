/*
 * Immutable value for one contacts directory. PROJECTION lists its columns in the same order the
 * constructor takes them, so column i of a row queried with it feeds argument i.
 */
package unnamed;

import android.provider.ContactsContract;

/** One contacts directory (a row of ContactsContract.Directory) and the account it belongs to. */
public final class DirectoryContact {
    /** The columns DirectoryEntryReader reads. */
    public static final String[] PROJECTION = {
        ContactsContract.Directory._ID,
        ContactsContract.Directory.DISPLAY_NAME,
        ContactsContract.Directory.ACCOUNT_NAME,
        ContactsContract.Directory.ACCOUNT_TYPE,
        ContactsContract.Directory.PACKAGE_NAME,
    };
    public final long id;
    public final String displayName;
    public final String accountName;
    public final String accountType;
    /**
     * The package of the app that provides this directory, per the platform's Directory contract.
     */
    public final String packageName;

    public DirectoryContact(long id, String displayName, String accountName, String accountType, String packageName) {
        this.id = id;
        this.displayName = displayName;
        this.accountName = accountName;
        this.accountType = accountType;
        this.packageName = packageName;
    }
}
