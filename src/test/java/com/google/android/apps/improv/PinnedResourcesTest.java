package com.google.android.apps.improv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numeric resource literals in the code resolve to pinned resources of the right type. */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

  @Test
  public void uploadActivityToastAndThemeResolveByNumber() {
    Context context = RuntimeEnvironment.getApplication();
    Resources resources = context.getResources();
    // UploadActivity toasts 2131951930 for an intent it can't take.
    assertEquals("string", resources.getResourceTypeName(2131951930));
    assertEquals("These files can't be uploaded", context.getString(2131951930));
    // MainActivity and UploadActivity set theme 2132017875, which must carry a primary colour.
    context.setTheme(2132017875);
    TypedValue value = new TypedValue();
    assertTrue(context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true));
    // MainActivity's fragment container.
    assertEquals("id", resources.getResourceTypeName(2131427750));
  }
}
