package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.database.Cursor;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ErrorFragment;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;
import unnamed.R;
import unnamed.SignInFragment;
import unnamed.SqlQuery;

/** The error screen's reload signs the user out, empties the cache and shows sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {
    private static int projectCount(GalleryDatabase db) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            try (Cursor rows = db.query(SqlQuery.acquire("SELECT * FROM Projects", 0), null)) {
                return rows.getCount();
            }
        }).get();
    }

    private static SignInFragment signIn(MainActivity activity) {
        return (SignInFragment) activity.cm().v(SignInFragment.class.getSimpleName());
    }

    @Test
    public void reloadSignsOutAndShowsSignIn() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        MessageBuilder<Project2> builder = Project2.DEFAULT_INSTANCE.createBuilder();
        builder.instance.name = "projects/a";
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Arrays.asList(new Project(builder.build(), ProjectType.OWNED)))).get();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new Account("user@example.com", "com.google"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.accountProvider.setAccountName("user@example.com");
        activity.cm().beginTransaction().replace(2131427750,
                ErrorFragment.create(null, R.string.error_occurred_message, 3)).commitNow();
        activity.findViewById(R.id.btn_retry).performClick();
        for (int i = 0; i < 200 && signIn(activity) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull(signIn(activity));
        assertTrue(signIn(activity).isAdded());
        assertFalse(activity.accountProvider.hasAccount());
        for (int i = 0; i < 200 && projectCount(db) > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, projectCount(db));
    }
}
