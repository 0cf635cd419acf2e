/*
 * Declares paging links by parent name and deleting them by parent.
 */
package unnamed;

public abstract class LinkDao {
    public abstract DataSourceFactory<Integer, Link> getLinksByParent(String parentName);

    public abstract void deleteLinksByParent(String parentName);
}
