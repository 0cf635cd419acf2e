package unnamed;

/**
 * Hears each lifecycle step of the host it is added to (Lifecycle.addObserver), one call a step.
 */
public interface ModelUpdater {
    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
