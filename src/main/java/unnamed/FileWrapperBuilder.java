/*
 * Collects a required FileMessage and builds a FileWrapper from it; setFile rejects null at once,
 * and build throws IllegalStateException if setFile was never called.
 */
package unnamed;

/** Builder that produces a {@link FileWrapper}. */
public final class FileWrapperBuilder {
	private FileMessage file;

	public FileWrapperBuilder() {
	}

	public final void setFile(FileMessage file) {
		if (file == null) {
			throw new NullPointerException("Null file");
		}
		this.file = file;
	}

	public final FileWrapper build() {
		if (file == null) {
			throw new IllegalStateException("Missing required property: file");
		}
		return new FileWrapper(file);
	}
}
