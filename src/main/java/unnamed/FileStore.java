/*
 * Coordinates file records in a DAO behind a shared executor. Writes are queued, and single
 * lookups block for up to five seconds. createResult pairs a paged list of records with a loader's
 * state channel. adjustFileBounds shifts a stored entry's offset range and saves the entry back.
 * The dirty flag and the result field are shared with ResultPublishTask, which rebuilds the paged
 * result only when dirty was set.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

public final class FileStore {


    public static void adjustFileBounds(
        FileDao fileDao,
        String fileName,
        int start,
        int stop) {

        // Runs on the calling thread against the DAO directly, not through the executor.
        FileRecord file = fileDao.findFile(fileName);
        if (file == null) {
            Log.e(TAG, "File not found in DB: ".concat(String.valueOf(fileName)));
            return;
        }
        EntryMessage entry = file.file;
        RangeMessage range = entry.range;
        // An entry without a range is treated as the default one, so the shifts below start from
        // its offsets.
        if (range == null) {
            range = RangeMessage.DEFAULT_INSTANCE;
        }
        MessageBuilder createBuilder = (MessageBuilder) entry.dynamicMethod(5);
        createBuilder.mergeFrom(entry);
        MessageBuilder createBuilder2 = (MessageBuilder) range.dynamicMethod(5);
        createBuilder2.mergeFrom(range);
        // Both offsets shift by the signed start and stop amounts and are clamped at zero: for
        // example, startOffset 10 with start -15 gives 0, and endOffset 40 with stop 5 gives 45.
        long longValue =
            Math.max(0L,
                range.startOffset + start);
        // While the builder is flagged mutable, each write goes through copyOnWrite first, so the
        // merged message is copied before its field changes.
        if (createBuilder2.mutable) {
            createBuilder2.copyOnWrite();
            createBuilder2.mutable = false;
        }
        ((RangeMessage) createBuilder2.instance)
            .startOffset =
            longValue;
        long max = Math.max(0L, range.endOffset + stop);
        if (createBuilder2.mutable) {
            createBuilder2.copyOnWrite();
            createBuilder2.mutable = false;
        }
        ((RangeMessage) createBuilder2.instance)
            .endOffset =
            max;
        if (createBuilder.mutable) {
            createBuilder.copyOnWrite();
            createBuilder.mutable = false;
        }
        EntryMessage entryMessage = (EntryMessage) createBuilder.instance;
        RangeMessage rangeMessage = (RangeMessage) createBuilder2.build();
        if (rangeMessage == null) {
            throw null;
        }
        // The new range is set on the entry builder's instance, and the entry is then built and
        // saved through updateFile.
        entryMessage.range = rangeMessage;
        fileDao.updateFile((EntryMessage) createBuilder.build());
    }

    public static ResourcePair<FileRecord, EntryListMessage> createResult(DataSourceFactory<Integer, FileRecord> source, FileItemsLoader converter) {
        FlutterUrlResolver configBuilder = new FlutterUrlResolver();
        configBuilder.reset();
        // The paging limit is 100 records here, against 30 for the project and link lists.
        configBuilder.limit = 100;
        TaskDispatcher taskDispatcher = configBuilder.build();
        ObservableValue<Resource2<EntryListMessage>> publishSubject = converter.files;
        TagDataSource dataSourceWrapper =
            new TagDataSource<>(converter);
        DataSourceBuilder dataSourceFactoryBuilder =
            new DataSourceBuilder<>(source, taskDispatcher);
        // With TagDataSource set as the listener, the end of the stored rows can ask the loader
        // for the next page by token.
        dataSourceFactoryBuilder.listener = dataSourceWrapper;
        ObservableData build = dataSourceFactoryBuilder.build();
        return new ResourcePair<>(build,
            publishSubject);
    }

    public final void replaceFiles(List<FileRecord> fileRecords, List<String> list) {
        if (executor.isShutdown())
            return;
        executor.execute(
            new ListUpdateTask(this,
                fileRecords, list));
    }

    public final FileRecord getFile(String namespace) {
        Future submit;
        // After shutdown, and on any error or a wait longer than five seconds, callers get null,
        // just as for a missing file.
        if (executor.isShutdown()) {
            return null;
        }
        submit =
            executor.submit(
                new FileLookupTask(this,
                    namespace));
        try {
            return (FileRecord) submit.get(5L,
                TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            Log.e(FileStore.class.getSimpleName(), "Error getting a file.", e);
            return null;
        }
    }

    public ExecutorService executor;
    public final AtomicBoolean dirty = new AtomicBoolean();

    FileDao database;
    public Provider<FileItemsLoader> updaterProvider;
    public FileItemsLoader updater;
    public BatchFlagUpdater cache;
    public Project2 sortOrder;
    public EntryMessage fileInfo;
    public ResourcePair<FileRecord, EntryListMessage> result;
    private static final String TAG = FileStore.class.getSimpleName();

}
