/*
 * Three argument-free callbacks: a load failure, a loaded page and a retry request.
 */
package unnamed;

public interface SelectionCallbacks {

  void onLoadFailed();

  void onPageLoaded();

  void onRetry();
}
