/*
 * Tracks the upload service binding for the collection fragment: it stores the bound service on
 * connect, clears it on disconnect, and refreshes the upload progress UI each time.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

final class UploadServiceConnection implements ServiceConnection {
    final CollectionHomeFragment fragment;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is logged and ignored, leaving any earlier service reference in place.
        if (iBinder == null) {
            Log.w(CollectionHomeFragment.logTag, "Upload service binder was null");
            return;
        }
        String str = CollectionHomeFragment.logTag;
        CollectionHomeFragment fragment = this.fragment;
        // The binder is taken to be an UploadServiceBinder; any other type throws
        // ClassCastException.
        fragment.uploadService = ((UploadServiceBinder) iBinder).service;
        fragment.updateUploadProgress();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        String str = CollectionHomeFragment.logTag;
        CollectionHomeFragment fragment = this.fragment;
        fragment.uploadService = null;
        fragment.updateUploadProgress();
    }

    public UploadServiceConnection(CollectionHomeFragment fragment) {
        this.fragment = fragment;
    }
}
