/*
 * Refresh contract: refresh reloads, and refreshWithQuery takes a query that FileItemsLoader uses
 * and the other loaders ignore.
 */
package unnamed;

public interface Refreshable {
    void refresh();

    void refreshWithQuery(String str);
}
