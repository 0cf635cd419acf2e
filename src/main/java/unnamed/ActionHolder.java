package unnamed;

import android.view.View;

/** Simple data object for holding action items */
public final class ActionHolder<T> {
  /**
   * Plain mutable fields, unset until the caller assigns them.
   */
  public View.OnClickListener clickListener;
  public AccountImageConfig extra;
  public ImageRetriever item;
}
