/*
 * Writes the given file record into the FileStore's DAO through insertFile when run; it returns
 * nothing and reports no outcome.
 */
package unnamed;

public final class FileRemoveTask implements Runnable {

    private final FileStore fileStore;
    private final FileRecord file;

    @Override
    public final void run() {
        FileStore fileStore = this.fileStore;
        FileRecord file = this.file;
        fileStore.database.insertFile(file);
    }

    public FileRemoveTask(FileStore fileStore, FileRecord file) {
        this.fileStore = fileStore;
        this.file = file;
    }
}
