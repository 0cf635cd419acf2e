package unnamed;

/** A file entry as FileWrapper takes it (EntryMessage implements it). */
public interface FileMessage extends jdf {
}
