package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ErrorFragment;
import unnamed.R;

/** "Request access" sends the petition, holds the button while it runs, and re-offers it on failure. */
@RunWith(RobolectricTestRunner.class)
public class RequestAccessTest {
    @Test
    public void failedPetitionReEnablesTheButton() throws Exception {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("user@example.com", "com.google"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.accountProvider.setAccountName("user@example.com");
        activity.cm().beginTransaction().replace(2131427750,
                ErrorFragment.create("projects/p", R.string.error_permission_denied, 0)).commitNow();
        Button retry = activity.findViewById(R.id.btn_retry);
        assertEquals(activity.getString(R.string.retry_button_label), retry.getText().toString());

        retry.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(retry.isEnabled());
        assertEquals(activity.getString(R.string.requesting_access), retry.getText().toString());
        // There is no server here, so the petition fails after its retries (1+1+2+3+5 s): the button
        // comes back with a toast.
        for (long end = System.currentTimeMillis() + 60000; !retry.isEnabled() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(retry.isEnabled());
        assertEquals(activity.getString(R.string.error_occurred_message), ShadowToast.getTextOfLatestToast());
    }
}
