/*
 * Two functions bound to one collection, picked by the constructor used. Kind 0 takes a Throwable,
 * logs it, sets pendingDeletion back to true and emits the collection. Kind 1 takes a FileList
 * response and emits the collection unchanged.
 */
package unnamed;

import android.util.Log;

final class DeleteCollectionCallback implements Function2
{
    private final int kind;
    private final VersionWithFiles collection;

    public DeleteCollectionCallback(VersionWithFiles collection)
        {
            kind = 0;
            this.collection = collection;
        }

    public DeleteCollectionCallback(VersionWithFiles collection, byte[] unused)
        {
            kind = 1;
            this.collection = collection;
        }

    @Override
    public final Object apply(Object value)
    {
        switch (kind) {
            case 0: {
                VersionWithFiles target = collection;
                Throwable error = (Throwable)value;
                Log.e(ProjectApiClient.TAG, "Error deleting a collection", error);
                target.setPendingDeletion(true);
                return DeferredResult.just(target);
            }
            default: {
                VersionWithFiles target = collection;
                // Only the arrival of a response matters; none of its fields are read.
                FileList response = (FileList)value;
                String tag = ProjectApiClient.TAG;
                return DeferredResult.just(target);
            }
        }
    }
}
