package unnamed;

/** What a prototype's host passes on to its view: the lifecycle, and a request to redraw. */
public interface PrototypeCallbacks {
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void scheduleRefresh();
}
