package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountTabsFragment;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;

/** Job 5: deleting an owned project flags it and hides it; the failed server delete brings it back with the action. */
@RunWith(RobolectricTestRunner.class)
public class DeleteProjectsTest {
    private GalleryDatabase db;

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles and lays the window out until the condition holds (lists create their rows in layout). */
    static void waitFor(View root, Supplier<Boolean> condition, int tries) throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (condition.get()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    private boolean flagged() {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> db.getProjectDao().findProjects("projects/a").get(0).pendingDeletion).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deletingAnOwnedProjectHidesItUntilTheServerAnswers() throws Exception {
        db = JobSeeds.database();
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/a";
        p.instance.title = "Alpha";
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Collections.singletonList(new Project(p.build(), ProjectType.OWNED)))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Deleting needs a signed-in client; the server can't be reached here, so its delete fails.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.com", "com.google"));
        activity.accountProvider.setAccountName("me@example.com");
        // The tab screen hosts the OWNED list and lends it the toolbar its selection mode starts on.
        activity.cm().beginTransaction().replace(2131427750, new AccountTabsFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        waitFor(root, () -> find(root, "Alpha") != null, 200);

        View card = find(root, "Alpha");
        while (!card.isLongClickable()) {
            card = (View) card.getParent();
        }
        assertTrue(card.performLongClick());
        ShadowLooper.idleMainLooper();
        // The action mode's delete item, then the confirm dialog's Delete.
        View delete = root.findViewById(unnamed.R.id.action_delete_selected);
        assertNotNull(delete);
        delete.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete 1 project?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(root, () -> find(root, "Alpha") == null, 200);
        assertEquals(null, find(root, "Alpha"));
        assertTrue(flagged());
        // The server delete fails: the project is unflagged, shown again, and the bar offers the action.
        waitFor(root, () -> find(root, "Undo") != null, 1000);
        assertNotNull(find(root, "1 project deleted"));
        waitFor(root, () -> find(root, "Alpha") != null, 200);
        assertNotNull(find(root, "Alpha"));
        assertEquals(false, flagged());
    }
}
