/*
 * Tells list diffing that two FileRecords are the same item when their fileName strings are equal.
 * They count as having the same contents when their file objects are equal.
 */
package unnamed;

final class FileDiffCallback extends DiffCallback2 {
	@Override
	public final boolean areItemsTheSame(Object itemA, Object itemB) {
		FileRecord fileRecord1 = (FileRecord)itemA;
		FileRecord fileRecord2 = (FileRecord)itemB;
		return fileRecord1.fileName.equals(fileRecord2.fileName);
	}

	@Override
	public final boolean areContentsTheSame(Object itemA, Object itemB) {
		FileRecord fileRecord1 = (FileRecord)itemA;
		FileRecord fileRecord2 = (FileRecord)itemB;
		return fileRecord1.file.equals(fileRecord2.file);
	}

	public FileDiffCallback() {}
}
