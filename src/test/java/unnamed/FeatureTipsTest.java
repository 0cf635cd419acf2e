package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Feature tips: the new-project tip shows over its target two seconds after it is scheduled. */
@RunWith(RobolectricTestRunner.class)
public class FeatureTipsTest {

    public static class Screen extends ActivityFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            Button add = new Button(inflater.getContext());
            add.setId(2131427412);
            root.addView(add, new FrameLayout.LayoutParams(100, 100));
            return root;
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void newProjectTipShowsOnceAfterTheDelay() throws Exception {
        FragmentLifecycleTest.Host host = Robolectric.buildActivity(FragmentLifecycleTest.Host.class).setup().get();
        Screen screen = new Screen();
        host.cm().c().r(0x7f0b1234, screen, null).h();
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = host.getSharedPreferences("tips", Context.MODE_PRIVATE);

        // The shared item keeps whether it has completed, and earlier tests in this JVM may have completed it.
        Field completed = FeatureHighlightItem.class.getDeclaredField("completed");
        completed.setAccessible(true);
        completed.setBoolean(FeatureHighlights.NEW_PROJECT, false);
        new FeatureHighlightScheduler(prefs).schedule(screen, FeatureHighlights.NEW_PROJECT);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(FeatureHighlightFragment.findFeatureHighlight(host));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertNotNull(FeatureHighlightFragment.findFeatureHighlight(host));
        List<String> texts = new ArrayList<>();
        collectTexts(host.findViewById(android.R.id.content), texts);
        assertTrue(texts.contains(host.getString(2131951942)));
        // Threshold 1: the count is stored, so later schedules only complete the item.
        assertEquals(1, prefs.getInt("com.google.android.apps.improv.featurehighlight.newProject", 0));
    }
}
