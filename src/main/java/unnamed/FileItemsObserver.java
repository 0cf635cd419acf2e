package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores one fetched page of file entries and publishes it under the result code of the request
 * that produced it.
 */
final class FileItemsObserver extends BaseAsyncTask {
    final FileItemsLoader owner;
    final String fileName;
    final int resultCode;

    public FileItemsObserver(FileItemsLoader fileItemsLoader, String str, int i) {
        this.owner = fileItemsLoader;
        this.fileName = str;
        this.resultCode = i;
    }

    @Override // unnamed.BaseAsyncTask
    public final void onError(Throwable th) {
        this.owner.files.setValue(Resource2.failure(this.resultCode, th, null));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onSuccess(Object obj) {
        EntryListMessage entryListMessage2 = (EntryListMessage) obj;
        FileItemsLoader fileItemsLoader = this.owner;
        String str = this.fileName;
        List<FileRecord> arrayList = new ArrayList<>(entryListMessage2.entries.size());
        for (EntryMessage message : entryListMessage2.entries) {
            // All records of a page share the current version's name and the page's
            // nextPageToken. Each record takes its own reading of the clock.
            arrayList.add(new FileRecord(message, fileItemsLoader.currentFile.name, entryListMessage2.nextPageToken, System.currentTimeMillis()));
        }
        // With a null or empty fileName, the stored records for the version are replaced through
        // replaceVersionFiles. Otherwise the page is only inserted.
        if (TextUtils.isEmpty(str)) {
            int replacedCount = fileItemsLoader.galleryDatabase.getFileDao().replaceVersionFiles(arrayList, fileItemsLoader.currentFile.name);
            String.format("Replaced %d records at the files table", Integer.valueOf(replacedCount));
        } else {
            fileItemsLoader.galleryDatabase.getFileDao().insert(arrayList);
        }
        // Success is published after the database write has returned.
        this.owner.files.setValue(Resource2.success(this.resultCode, entryListMessage2));
    }

    @Override // unnamed.BaseAsyncTask
    public final void onComplete() {}
}
