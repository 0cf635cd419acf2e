package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

/**
 * The people cache's persistent copy: the last fetched answer with the request type, status and
 * time of its entry, in one file per account. load() rebuilds the entry from it.
 */
final class CacheLoader {
    private static final String TAG = "CacheLoader";
    private static final String DIRECTORY = "topn_people";
    // Bumped when the layout below changes; an older file is ignored.
    private static final int VERSION = 1;

    private final File file;
    private final Locale locale;
    private final ParcelableRef settings;
    private final EventSink eventLogger;

    CacheLoader(CacheSettings config, Context context, Locale locale, ParcelableRef settings, EventSink eventLogger) {
        // A cache without settings (a disabled account) has no file and never stores.
        this.file = config == null ? null : new File(new File(context.getFilesDir(), DIRECTORY), config.fileName);
        this.locale = locale;
        this.settings = settings;
        this.eventLogger = eventLogger;
    }

    /** The stored entry, or the empty one when nothing (or only an expired entry) is stored. */
    final TopNResponse load() {
        if (file == null || !file.exists()) {
            return TopNResponse.EMPTY;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != VERSION) {
                return TopNResponse.EMPTY;
            }
            int requestType = in.readInt();
            int status = in.readInt();
            long timestamp = in.readLong();
            String requestId = in.readUTF();
            byte[] bytes = new byte[in.readInt()];
            in.readFully(bytes);
            Location data = ProtoMessage2.parseFrom(Location.DEFAULT_INSTANCE, bytes);

            TopNResponseBuilder builder = TopNResponse.builder();
            builder.setData(data, settings, locale);
            builder.dataSource = TopNResponseBuilder.SOURCE_DISK;
            builder.requestType = requestType;
            builder.status = status;
            builder.setTimestamp(timestamp);
            builder.requestId = requestId.isEmpty() ? null : UUID.fromString(requestId);
            TopNResponse entry = builder.build();
            if (entry.isExpired()) {
                clear();
                return TopNResponse.EMPTY;
            }
            return entry;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Failed to read the people cache.", e);
            EventBuilder event = EventLogging.newEventBuilder(eventLogger, LogContext.DEFAULT);
            event.setEventType(35);
            event.setStatus(11);
            event.setError(e);
            event.log();
            return TopNResponse.EMPTY;
        }
    }

    /**
     * Stores the entry with its answer. Without bypass, a stored entry of a fuller request type is
     * kept rather than replaced by a partial one.
     */
    final synchronized void write(TopNResponse entry, Location data, boolean bypass) {
        if (file == null) {
            return;
        }
        if (!bypass) {
            TopNResponse stored = load();
            if (stored.isPresent() && stored.requestType > entry.requestType) {
                return;
            }
        }
        File dir = file.getParentFile();
        dir.mkdirs();
        File temp = new File(dir, file.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(VERSION);
            out.writeInt(entry.requestType);
            out.writeInt(entry.status);
            out.writeLong(entry.timestamp == null ? System.currentTimeMillis() : entry.timestamp);
            out.writeUTF(entry.requestId == null ? "" : entry.requestId.toString());
            byte[] bytes = data.toByteArray();
            out.writeInt(bytes.length);
            out.write(bytes);
        } catch (IOException e) {
            temp.delete();
            throw new IllegalStateException("Failed to write the people cache", e);
        }
        // Renamed into place so a reader never sees half a file.
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IllegalStateException("Failed to replace the people cache");
        }
    }

    /** write() on the executor; the future fails when the write does. */
    final inv<Void> writeAsync(TopNResponse entry, Location data, boolean bypass, ListeningExecutorService executor) {
        return executor.submit(() -> {
            write(entry, data, bypass);
            return null;
        });
    }

    final synchronized void clear() {
        if (file != null) {
            file.delete();
        }
    }
}
