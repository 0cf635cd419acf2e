package unnamed;

import android.database.SQLException;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.List;

/** Data Access object class for {@link FileRecord} entities */
public abstract class FileDao {

  /**
   * These strings are passed on as column names to order by, so they must match the Files columns.
   */
  static final String DEFAULT_ORDER = "rank";
  static final String DISPLAY_NAME = "displayName";

  private static final String TAG = FileDao.class.getSimpleName();

  public abstract List<Long> insert(List<FileRecord> fileRecord);

  /**
   * On SQLException the error is logged and hzi.c() is returned in place of row ids. Other
   * exceptions propagate.
   */
  public final List<Long> insertFiles(List<FileRecord> fileRecord) {
    try {
      return insert(fileRecord);
    } catch (SQLException e) {
      Log.e(TAG, "Error inserting files", e);
    }
    return hzi.c();
  }

  public void insertFile(FileRecord file) {
    throw null;
  }

  /**
   * Returns a data source factory for a paged list, using the given "SELECT" query parameter to put
   * any specific selection preference. Ordering is decided by an Order enum.
   *
   * @param versionName name of the version to be loaded
   * @param orderBy Order enum used to sort the files
   * @return data source factory that lists {@link FileRecord}s to be displayed on the
   *     RecyclerView
   */
  @NonNull
  public final aau<Integer, FileRecord> getFiles(
      @NonNull String versionName, @NonNull SortOrder orderBy) {
    // Any order other than DISPLAY_NAME falls back to rank.
    return queryFilesBy(versionName, orderBy == SortOrder.DISPLAY_NAME ? DISPLAY_NAME : DEFAULT_ORDER);
  }

  /**
   * Returns a data source factory for a paged list, using the given "SELECT" query parameter to put
   * any specific selection preference. Results will be ordered.
   *
   * @param versionName the version name of the files to be displayed
   * @param rankOrDisplayName the column name used to order the paged list
   * @return data source factory that lists {@link FileRecord}s to be displayed on the
   *     RecyclerView
   */
  @NonNull
  public abstract aau<Integer, FileRecord> queryFilesBy(
      @NonNull String versionName, @NonNull String rankOrDisplayName);

  @NonNull
  public abstract aau<Integer, FileRecord> queryFilesOrdered(
      @NonNull String versionName, @NonNull String rankOrDisplayName);

  /**
   * Updates all {@link FileRecord} entries with the given fileNames.
   *
   * @param files list of {@link FileRecord} files to update
   * @return Number of updated entries
   */
  public abstract int updateAll(List<FileRecord> files);

  public abstract int deleteAll(List<FileRecord> files);

  public int replaceVersionFiles(List<FileRecord> files, String versionName) {
    throw null;
  }

  /**
   * A failure is logged and reported as 0, which callers cannot tell apart from updating nothing.
   */
  public final int updateFiles(List<FileRecord> files) {
    try {
      return updateAll(files);
    } catch (SQLException e) {
      Log.e(TAG, "Error deleting files", e);
    }
    return 0;
  }

  /**
   * Same handling as updateFiles: an SQLException is logged and yields 0.
   */
  public final int deleteFiles(List<FileRecord> files) {
    try {
      return deleteAll(files);
    } catch (SQLException e) {
      Log.e(TAG, "Error deleting files", e);
    }
    return 0;
  }


  /**
   * A null message is also caught and logged, since its fields are read inside the try.
   */
  public final void updateFile(EntryMessage fileMetadataMessage) {
    try {


      // The message's own fileName selects the row; its displayName and rank replace the stored
      // ones.
      updateFileRecord(fileMetadataMessage.fileName, fileMetadataMessage,
          fileMetadataMessage.displayName, fileMetadataMessage.rank);
    } catch (SQLException | NullPointerException e) {
      Log.e(TAG, "Error updating files", e);
    }
  }

  public void updateFileNames(List<FileRecord> fileRecords, List<String> fileNames) {
    throw null;
  }

  /**
   * Checks if the given file name exists in the database
   *
   * @param fileName String of the file name to be searched
   * @return Count of files with the given fileName - 0 or 1
   */
  public abstract int countFilesByName(@NonNull String fileName);

  /**
   * Gets a {@link FileRecord} entry with the given fileName from the database
   *
   * @param fileName String of the file name to be searched
   * @return {@link FileRecord} with the given file name
   */
  public abstract FileRecord findFile(@NonNull String fileName);

  public abstract void updateFileRecord(@NonNull String fileName, @NonNull EntryMessage file, @NonNull String displayName, int rank);
}
