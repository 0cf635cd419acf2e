/*
 * Drives the fragment code under Robolectric in Host, whose only content is a FrameLayout with a
 * fixed id. Screen logs each lifecycle callback it receives. show() places a Screen in that
 * container through host.cm() and then idles the main looper, and most tests make their assertions
 * only after such idling. Beyond lifecycle order and back-stack pops, the tests cover a code-built
 * preference screen, the retained fragment surviving recreate(), a dialog fragment, and observable
 * data tied to the activity's lifecycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fragment machinery in a test-only host: no app activity compiles yet (BaseActivity waits on
 * the injector), so the host extends HostActivity directly.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentLifecycleTest {
    /**
     * The same id is set on Host's FrameLayout, passed when placing fragments and used by
     * findViewById, so these must stay one constant.
     */
    private static final int CONTAINER = 0x7f0b1234;

    public static class Host extends HostActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            // Registering the retained fragment on every create lets the recreate test expect the
            // very same instance back afterwards.
            RetainedDataFragment.getOrCreate(this);
        }
    }

    /**
     * The tests compare whole lists of calls, so recording another callback here changes every
     * expected list.
     */
    public static class Screen extends ActivityFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onCreate2(Bundle state) {
            calls.add("create");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            calls.add("createView");
            return new View(inflater.getContext());
        }

        @Override
        public void onStart() {
            calls.add("start");
        }

        @Override
        public void ab() {
            calls.add("resume");
        }

        @Override
        public void onDestroyView() {
            calls.add("destroyView");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }
    }

    /**
     * With backStack true an extra p(null) call is made; the back-stack tests rely on that and
     * expect host.cm().h() to count it.
     */
    private static Screen show(Host host, boolean backStack) {
        Screen screen = new Screen();
        fd transaction = host.cm().c();
        transaction.r(CONTAINER, screen, null);
        if (backStack) {
            transaction.p(null);
        }
        transaction.h();
        // Runs everything queued on the main looper, so callers assert on the state after that
        // work.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void addedFragmentGetsItsViewInTheContainerAndItsLifecycle() {
        // setup() takes the activity through create, start and resume before the screen is added.
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Screen screen = show(controller.get(), false);

        ViewGroup container = controller.get().findViewById(CONTAINER);
        assertSame(screen.rootView, container.getChildAt(0));
        assertEquals(List.of("create", "createView", "start", "resume"), screen.calls);

        controller.pause().stop().destroy();
        // Screen overrides no pause or stop callbacks, so tearing down adds only "destroyView" and
        // "destroy".
        assertEquals(List.of("create", "createView", "start", "resume", "destroyView", "destroy"), screen.calls);
    }

    @Test
    public void backPopsTheBackStack() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Screen first = show(host, false);
        Screen second = show(host, true);
        ViewGroup container = host.findViewById(CONTAINER);
        assertSame(second.rootView, container.getChildAt(0));
        assertEquals(1, host.cm().h());

        host.onBackPressed();

        assertEquals(0, host.cm().h());
        assertEquals(1, container.getChildCount());
        assertSame(first.rootView, container.getChildAt(0));
        assertEquals("destroy", second.calls.get(second.calls.size() - 1));
        assertTrue(host.cm().getFragments().contains(first));
    }

    @Test
    public void poppingToANamedEntryInclusiveUndoesItAndAllAbove() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Screen first = show(host, false);
        Screen search = new Screen();
        host.cm().c().r(CONTAINER, search, null).p("search").h();
        show(host, true);
        ShadowLooper.idleMainLooper();
        assertEquals(2, host.cm().h());

        host.cm().y(new PopBackStackState(host.cm(), "search", -1, 1), false);
        ShadowLooper.idleMainLooper();

        assertEquals(0, host.cm().h());
        assertSame(first.rootView, ((ViewGroup) host.findViewById(CONTAINER)).getChildAt(0));
    }

    /** A settings screen with one switch, as SettingsFragment inflates it. */
    public static class Settings extends BasePreferenceFragment {
        @Override
        public void loadPreferences(String key) {
            PreferenceScreen screen = new PreferenceScreen(requireContext(), null);
            screen.addPreference(new SwitchPreference(requireContext(), Robolectric.buildAttributeSet()
                    .addAttribute(android.R.attr.key, "wifi_only").addAttribute(android.R.attr.title, "Wi-Fi only").build()));
            screen.x(prefManager);
            prefManager.currentScreen = screen;
            havePrefs = true;
        }

        @Override
        public void onViewCreated(View view, Bundle state) {
            bindPreferences();
        }
    }

    @Test
    public void settingsScreenShowsItsSwitchAndATapStoresTheNewValue() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Settings settings = new Settings();
        host.cm().c().r(CONTAINER, settings, null).h();
        ShadowLooper.idleMainLooper();

        // The root view is a ScrollView whose first child holds one row per preference, so one
        // switch gives exactly one row.
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.rootView).getChildAt(0);
        assertEquals(1, rows.getChildCount());
        CheckedTextView row = rows.getChildAt(0).findViewById(android.R.id.text1);
        assertEquals("Wi-Fi only", row.getText().toString());
        // Clicking the row must both check its CheckedTextView and write true under "wifi_only" in
        // prefManager.preferences.
        rows.getChildAt(0).performClick();

        assertTrue(row.isChecked());
        assertTrue(settings.prefManager.preferences.getBoolean("wifi_only", false));
    }

    @Test
    public void retainedDataFragmentKeepsItsDataAcrossRecreation() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        RetainedDataFragment before = RetainedDataFragment.getOrCreate(controller.get());
        Map<String, Object> data = Collections.singletonMap("k", "v");
        before.storeState("tag", data);
        Host old = controller.get();

        controller.recreate();

        assertNotSame(old, controller.get());
        RetainedDataFragment after = RetainedDataFragment.getOrCreate(controller.get());
        assertSame(before, after);
        assertSame(data, after.removeState("tag"));
        assertNull(after.removeState("tag"));
    }

    @Test
    public void dialogFragmentShowsItsDialogAndClosingItRemovesTheFragment() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<String> picked = new ArrayList<>();
        UploadTargetDialog dialog = UploadTargetDialog.newInstance(new SelectionCallbacks() {
            @Override
            public void onLoadFailed() {
                picked.add("picker");
            }

            @Override
            public void onPageLoaded() {
                picked.add("camera");
            }

            @Override
            public void onRetry() {
                picked.add("cancel");
            }
        });
        dialog.show(host.cm(), "target");
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.dialog.isShowing());
        dialog.dialog.findViewById(R.id.save_locally_button).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("camera"), picked);
        assertNull(host.cm().findFragmentByTag("target"));
        assertNull(dialog.dialog);
    }

    @Test
    public void observerStopsReceivingOnceItsOwnerIsDestroyed() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        x<String> data = new x<>();
        List<String> seen = new ArrayList<>();
        data.c(controller.get(), seen::add);

        data.h("one");
        controller.pause().stop();
        data.h("two");
        controller.start();
        controller.stop().destroy();
        data.h("three");

        // "two" arrives when the owner starts again; nothing arrives after the destroy.
        assertEquals(List.of("one", "two"), seen);
    }

    @Test
    public void derivedDataFollowsThePickedSourceAndSkipsRepeats() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        x<x<String>> choice = new x<>();
        x<String> first = new x<>();
        x<String> second = new x<>();
        List<String> seen = new ArrayList<>();
        at.g(at.f(choice, picked -> picked)).c(controller.get(), seen::add);

        first.h("a1");
        choice.h(first);
        first.h("a1");
        first.h("a2");
        choice.h(second);
        first.h("a3");
        second.h("b1");

        assertEquals(List.of("a1", "a2", "b1"), seen);
    }
}
