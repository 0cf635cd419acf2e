/*
 * Four shared Consumer instances in one class, each given a kind by its private constructor. Kind
 * 0 clears a Project's pendingDeletion, kind 1 clears it on a VersionWithFiles, and kind 2 clears
 * it on a FileRecord. Kind 3 logs a Throwable as a sign-out error. CleanupChainFunction runs kinds
 * 0 and 1 in doOnSuccess after a delete.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.improv.main.activity.MainActivity;

public final class SignOutConsumer implements Consumer
{
    public static final Consumer ERROR_LOGGER = new SignOutConsumer((short[]) null);
    static final Consumer CLEAR_FILE_FLAG = new SignOutConsumer((char[]) null);
    static final Consumer CLEAR_COLLECTION_FLAG = new SignOutConsumer((byte[]) null);
    static final Consumer CLEAR_PROJECT_FLAG = new SignOutConsumer();
    /**
     * The only state. The constructor's array argument type chooses it, and accept casts its input
     * according to it.
     */
    private final int kind;

    private SignOutConsumer()
    {
        kind = 0;
    }

    private SignOutConsumer(byte[] unused)
    {
        kind = 1;
    }

    private SignOutConsumer(char[] unused)
    {
        kind = 2;
    }

    private SignOutConsumer(short[] unused)
    {
        kind = 3;
    }

    @Override
    public final void accept(Object value)
    {
        switch (kind) {
            case 0: {
                Project project = (Project)value;
                String tag = ProjectApiClient.TAG;
                project.pendingDeletion = false;
                return;
            }
            case 1: {
                VersionWithFiles collection = (VersionWithFiles)value;
                String tag = ProjectApiClient.TAG;
                collection.setPendingDeletion(false);
                return;
            }
            case 2: {
                FileRecord record = (FileRecord)value;
                String tag = DesignsService.TAG4;
                record.pendingDeletion = false;
                return;
            }
            default: {
                Throwable error = (Throwable)value;
                Log.e(MainActivity.TAG2, "Error signing out.", error);
                return;
            }
        }

    }
}
