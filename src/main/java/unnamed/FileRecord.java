/*
 * Holds one file row: a wrapped EntryMessage plus its version and the fields copied out for
 * sorting and lookup. nextPageToken, timestamp and pendingDeletion stay mutable so that a row
 * reader can fill them in after construction. fileName alone is the identity for getStableId and
 * getMetadata, while equals and hashCode compare a wider set of fields with matching null
 * defaults. mimeType, nextPageToken and timestamp take part in neither equals nor hashCode.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Objects;

/** An implementation of {@link CollaboratorEntry} for files */
public final class FileRecord implements CollaboratorEntry, PageTokenSource {

  @NonNull public final EntryMessage file;
  /** Mime type */
  @NonNull public final String mimeType;
  /** File name, it is used as an id. */
  @NonNull public final String fileName;
  /** File display name. */
  @NonNull
  public final String displayName;
  /** Rank used to order files and folders. */
  public final int rank;


  /** Name of the version. */
  @NonNull public final String versionName;

  /**
   * This field is mutable and is part of equals and hashCode, so changing it on a record held in a
   * hashed collection changes that record's hash.
   */
  public boolean pendingDeletion = false;


  private Swatch cachedMessage;

  @Override
  public long getStableId() {
    // Only fileName counts, so the same file in two versions gets the same stable id.
    return fileName.hashCode();
  }

  @Override
  public String getNextPageToken() {
    return nextPageToken;
  }

  /** The next page token, may be null. */
  public String nextPageToken;

  /** Timestamp of this entry. */
  public long timestamp;

  @NonNull
  @Override
  public ProtoKey getMetadata() {
    // Built from fileName on the first call and cached; fileName is final, so the cached value
    // cannot fall out of date.
    if(cachedMessage == null) {
      jbp builder = Swatch.DEFAULT_INSTANCE.m();
      String name = fileName;
      if (builder.c) {
        builder.i();
        builder.c = false;
      }
      Swatch message = (Swatch) builder.b;
      name.getClass(); // null check
      message.a |= 1;
      message.b = name;
      cachedMessage = (Swatch) builder.o();
    }
    return cachedMessage;
  }

  public FileRecord(EntryMessage file, @NonNull String versionName, String nextPageToken, long timestamp) {

    this.file = file;
    this.mimeType = file.mimeType;
    // Copies mimeType, fileName, displayName and rank out of the message, so they match the
    // message as it is at construction time.
    this.fileName = file.fileName;
    this.versionName = versionName;
    this.displayName = file.displayName;
    this.rank = file.rank;
    this.nextPageToken = nextPageToken;
    this.timestamp = timestamp;
  }

  public FileRecord(
      EntryMessage file,
      @NonNull String mimeType,
      @NonNull String fileName,
      @NonNull String versionName,
      @NonNull String displayName,
      int rank) {
    // Takes the copied fields from the caller rather than from the message, and leaves
    // nextPageToken null, timestamp 0 and pendingDeletion false until they are set.
    this.file = file;
    this.mimeType = mimeType;
    this.fileName = fileName;
    this.versionName = versionName;
    this.displayName = displayName;
    this.rank = rank;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof FileRecord) {
      FileRecord fileRecord = (FileRecord) obj;
      // A null range or style on either side is replaced by its DEFAULT_INSTANCE before comparing,
      // so a missing one equals an explicit default.
      return fileName.equals(fileRecord.fileName)
          && versionName.equals(fileRecord.versionName)
          && displayName.equals(fileRecord.displayName)
          && rank == fileRecord.rank
          && file.fileName.equals(fileRecord.file.fileName)
          && file.thumbnailUrl.equals(fileRecord.file.thumbnailUrl)
          && (file.range == null ? RangeMessage.DEFAULT_INSTANCE : file.range).equals(
              fileRecord.file.range == null
                  ? RangeMessage.DEFAULT_INSTANCE
                  : fileRecord.file.range)
          && Objects.equals(
                  file.style == null ? StyleMessage.DEFAULT_INSTANCE : file.style,
                  fileRecord.file.style == null
                      ? StyleMessage.DEFAULT_INSTANCE
                      : fileRecord.file.style)
              && pendingDeletion == fileRecord.pendingDeletion;

    }

    return false;
  }

  public String getThumbnailUrl() {
    // Returns a fixed placeholder URL only when the message has no thumbnail and hty.b of its
    // mimeType starts with "video". An empty URL for any other type is returned as it is.
    return file.thumbnailUrl.isEmpty() && hty.b(file.mimeType).startsWith("video") ?
        "https://lh3.googleusercontent.com/K-oJ3SaaWTt1BHVVnNt09gThXptvSqjugfCf9SKdDxgoJtfp_VuhF5NXMDlEsxAjqcYquw" :
        file.thumbnailUrl;
  }

  @Override
  public int hashCode() {
    int hash = 1;

    hash = 1000003 * hash ^ fileName.hashCode();
    hash = 1000003 * hash ^ versionName.hashCode();
    hash = 1000003 * hash ^ displayName.hashCode();
    hash = 1000003 * hash ^ rank;
    hash = 1000003 * hash ^ file.fileName.hashCode();
    hash = 1000003 * hash ^ file.thumbnailUrl.hashCode();
    hash =
        1000003 * hash ^ (file.range == null ? RangeMessage.DEFAULT_INSTANCE : file.range)
            .hashCode();
    hash =
        1000003 * hash ^ (file.style == null ? StyleMessage.DEFAULT_INSTANCE : file.style)
            .hashCode();
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    return 1000003 * hash ^ (pendingDeletion ? 1231 : 1237);
  }

  @Override
  public String toString() {
    // Locale.ENGLISH keeps rank and timestamp in ASCII digits whatever the device locale is.
    return String.format(
        Locale.ENGLISH,
        "%s{fileName=%s, versionName=%s, displayName=%s, rank=%d, nextPageToken=%s, "
            + "timestamp=%d, pendingDeletion=%s}",
        getClass().getSimpleName(),
        fileName,
        versionName,
        displayName,
        rank,
        nextPageToken,
        timestamp,
        pendingDeletion);
  }

}
