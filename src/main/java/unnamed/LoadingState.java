/*
 * Reports whether a state is empty and whether it is loading.
 */
package unnamed;

public interface LoadingState {
    boolean isEmpty();

    boolean isLoading();
}
