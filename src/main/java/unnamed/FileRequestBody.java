/*
 * Streams a local file as a request body, reporting the given media type and the file's current
 * length as its size.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/** A request body read from a local file, e.g. a scaled copy made for an upload. */
public final class FileRequestBody extends RequestBody {
    private final MediaType contentType;
    private final File file;

    public FileRequestBody(MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public final MediaType getContentType() {
        return contentType;
    }

    @Override
    public final long size() {
        // The length is read from disk on each call, so a file that changes before upload also
        // changes the reported size.
        return file.length();
    }

    @Override
    public final void copyTo(Sink sink) {
        Closeable source = null;
        try {
            source = Streams.wrap(new FileInputStream(file));
            sink.write(source);
        } catch (FileNotFoundException e) {
            // A file removed between creating the body and sending it surfaces as an unchecked
            // error that carries the path.
            throw new IllegalStateException("Upload file is gone: " + file, e);
        } finally {
            ProjectApiClient.closeQuietly(source);
        }
    }
}
