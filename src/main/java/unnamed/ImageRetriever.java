/*
 * Loads an account's image at a given size and delivers it through a callback.
 */
package unnamed;

public interface ImageRetriever<AccountT> {
    void retrieveImage(AccountT account, int size, BitmapCallback callback);
}
