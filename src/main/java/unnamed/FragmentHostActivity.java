/*
 * Ties fragment hosting to a plain activity: each lifecycle callback moves the shared manager to a
 * matching fragment state, stepping up after super on the way in and down before super on the way
 * out. On a configuration change, the added retained fragments and the view-model map reach the
 * next instance through the non-configuration instance. keepingRetained then stops onDestroy from
 * clearing the map and tells the manager's detach step that those fragments live on. Results meant
 * for a fragment return through a request code whose upper 16 bits are a key into requests and
 * whose lower 16 bits are the fragment's own code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity that hosts fragments: its {@link FragmentManager2} follows the activity's lifecycle,
 * and back, menus, activity results and permission results reach the fragments.
 */
public class FragmentHostActivity extends Activity implements n {
    private static final String KEY_FRAGMENTS = "unnamed:fragments";

    private final FragmentManager2 fragments = new FragmentManager2(this, null);
    private final Lifecycle lifecycle = new Lifecycle();
    /**
     * Taken from the previous instance when one was retained, otherwise a fresh map; onDestroy
     * clears it only when it was not handed on.
     */
    private Map<String, ac> viewModels;
    /** Fragments waiting for an activity or permission result, by the key in the request code. */
    private final SparseArray<ActivityFragment> requests = new SparseArray<>();
    /**
     * Starts at 1 because takeRequest reads key 0 as a code the activity made itself.
     */
    private int nextRequest = 1;
    /** Set once the retained fragments were handed to the next instance of this activity. */
    boolean keepingRetained;

    /** What a recreated activity gets back from the one before it. */
    private static final class Retained {
        List<ActivityFragment> fragments;
        Map<String, ac> viewModels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first start or after the process was recreated, so both the map and the
        // fragment list fall back to fresh values.
        Retained retained = (Retained) getLastNonConfigurationInstance();
        viewModels = retained != null ? retained.viewModels : new HashMap<>();
        // Retained fragments go in as they are, while those in the bundle are rebuilt from their
        // saved state.
        fragments.restoreState(savedInstanceState == null ? null : savedInstanceState.getBundle(KEY_FRAGMENTS),
                retained != null ? retained.fragments : null);
        lifecycle.setState(Lifecycle.CREATED);
        fragments.dispatchState(ActivityFragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are made once the activity's content view exists.
        fragments.dispatchState(ActivityFragment.VIEW_CREATED);
        lifecycle.setState(Lifecycle.STARTED);
        fragments.dispatchState(ActivityFragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.setState(Lifecycle.RESUMED);
        fragments.dispatchState(ActivityFragment.RESUMED);
    }

    @Override
    protected void onPause() {
        // Going down mirrors going up: fragments leave RESUMED before the activity does.
        fragments.dispatchState(ActivityFragment.STARTED);
        lifecycle.setState(Lifecycle.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchState(ActivityFragment.VIEW_CREATED);
        lifecycle.setState(Lifecycle.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // INITIALIZING also ends fragments that only the back stack still holds.
        fragments.dispatchState(ActivityFragment.INITIALIZING);
        lifecycle.setState(Lifecycle.DESTROYED);
        // Set only by onRetainNonConfigurationInstance, so a plain finish drops every view model.
        if (!keepingRetained) {
            viewModels.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_FRAGMENTS, fragments.saveState());
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        Retained retained = new Retained();
        // Only fragments both retained and still added carry over; a retained fragment that was
        // removed earlier is left behind.
        retained.fragments = new ArrayList<>(fragments.v.fragments);
        retained.fragments.retainAll(fragments.added);
        retained.viewModels = viewModels;
        keepingRetained = true;
        return retained;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentManager2 cm() {
        return fragments;
    }

    public final FragmentManager2 getSupportFragmentManager() {
        return fragments;
    }

    public final FragmentManager2 getHostFragmentManager() {
        return fragments;
    }

    public final FragmentManager2 getScreenManager() {
        return fragments;
    }

    /** The view models of this activity; they outlive a recreation and end with a finish. */
    public final Map<String, ac> getViewModelStore() {
        return viewModels;
    }

    @Override
    public void onBackPressed() {
        // Back first undoes the top of the back stack.
        if (!fragments.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        fragments.dispatchCreateOptionsMenu(menu, getMenuInflater());
        // The menu also shows when only the fragments added visible items.
        return show || menu.hasVisibleItems();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean show = super.onPrepareOptionsMenu(menu);
        fragments.dispatchPrepareOptionsMenu(menu);
        return show || menu.hasVisibleItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Fragments see the item only when the activity does not handle it.
        return super.onOptionsItemSelected(item) || fragments.dispatchOptionsItemSelected(item);
    }

    /** A request code that brings the result back to the fragment: its key in the upper bits. */
    final int requestFor(ActivityFragment fragment, int requestCode) {
        // Example: code 5 with key 3 yields (3 << 16) | 5 = 196613, and a result for 196613 goes
        // back to that fragment as code 5.
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int key = nextRequest++;
        requests.put(key, fragment);
        return (key << 16) | requestCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityFragment fragment = takeRequest(requestCode);
        if (fragment != null) {
            fragment.dispatchActivityResult(requestCode & 0xffff, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ActivityFragment fragment = takeRequest(requestCode);
        if (fragment != null) {
            fragment.dispatchPermissionsResult(requestCode & 0xffff, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private ActivityFragment takeRequest(int requestCode) {
        int key = requestCode >>> 16;
        // Codes below 65536 did not come from requestFor and go to super.
        if (key == 0) {
            return null;
        }
        ActivityFragment fragment = requests.get(key);
        // Each key serves one result; a second result with the same code goes to super.
        requests.remove(key);
        return fragment;
    }
}
