/*
 * Callback that receives a batch of sync records as a list.
 */
package unnamed;

import java.util.List;

public interface RecordsCallback {
    void onRecords(List<SyncRecord> list);
}
