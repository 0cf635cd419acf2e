package unnamed;

/**
 * Supplies the token of the page after this item; TagDataSource fetches that page when this item
 * is the last one loaded. Link and Collaborator return null here.
 */
public interface PageTokenSource {
  String getNextPageToken();
}
