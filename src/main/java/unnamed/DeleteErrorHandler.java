/*
 * Picks one of two behaviours from the constructor used. The one-argument form treats its input as
 * a Throwable from a failed delete: it logs it under DesignsService.TAG4, sets the record's
 * pendingDeletion flag and returns the record wrapped by DeferredResult.just. The two-argument
 * form ignores its Document input and returns the record itself, unwrapped.
 */
package unnamed;

import android.util.Log;

final class DeleteErrorHandler implements Function2 {

    private final int type;
    private final FileRecord fileRecord;

    public DeleteErrorHandler(FileRecord fileRecord) {
        this.type = 0;
        this.fileRecord = fileRecord;
    }

    public DeleteErrorHandler(FileRecord fileRecord, byte[] bArr) {
        this.type = 1;
        this.fileRecord = fileRecord;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                FileRecord fileRecord = this.fileRecord;
                Throwable th = (Throwable) obj;
                Log.e(DesignsService.TAG4, "Error deleting a file.", th);
                fileRecord.pendingDeletion = true;
                return DeferredResult.just(fileRecord);
            default:
                Document document = (Document) obj;
                String tag = DesignsService.TAG4;
                return this.fileRecord;
        }
    }
}
