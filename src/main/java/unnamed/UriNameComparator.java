/*
 * Sorts Uris by the names UriUtil.getFileName resolves, using case-sensitive String.compareTo.
 * Each comparison queries the resolver again for both sides, and a null Uri compares as an empty
 * name.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Comparator;

final class UriNameComparator implements Comparator<Uri> {
  private final ContentResolver resolver;

  public UriNameComparator(ContentResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public final int compare(Uri left, Uri right) {
    return UriUtil.getFileName(resolver, left).compareTo(UriUtil.getFileName(resolver, right));
  }
}
