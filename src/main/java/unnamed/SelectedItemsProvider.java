/*
 * Maps a list of adapter positions to the items at those positions.
 */
package unnamed;

import java.util.List;

public interface SelectedItemsProvider<T> {

  List<T> getItemsAt(List<Integer> position);
}
