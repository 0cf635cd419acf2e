/*
 * Lets the list differ treat the file name as item identity and call contents equal only when the
 * file entries are equal, so an edited entry with the same name is rebound in place rather than
 * removed and inserted.
 */
package unnamed;

final class DiffCallback extends DiffCallback2 {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        FileRecord first = (FileRecord) obj;
        FileRecord second = (FileRecord) obj2;
        return first.fileName.equals(second.fileName);
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        FileRecord first = (FileRecord) obj;
        FileRecord second = (FileRecord) obj2;
        return first.file.equals(second.file);
    }

    public DiffCallback() {}
}
