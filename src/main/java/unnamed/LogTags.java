package unnamed;

/** Holds a log tag */
public final class LogTags {
  /**
   * Uses the simple class name, so renaming the class changes the tag.
   */
  public static final String TAG = LogTags.class.getSimpleName();
}
