package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;

/** Deleting an owned project flags it, hides it and deletes it on the server; a failed delete brings it back and offers to retry. */
@RunWith(RobolectricTestRunner.class)
public class DeleteProjectsTest {
    private GalleryDatabase db;
    private GalleryServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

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

    /** The selectable (long-clickable) card showing the text. */
    private static View card(View view, String text) {
        if (view.isLongClickable() && find(view, text) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), text);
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
            // The app's clock moves on as the wait does, so its delayed posts run as on a device.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            if (condition.get()) {
                return;
            }
            Thread.sleep(20);
        }
    }

    private List<Project> stored() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().findProjects("projects/a")).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean flagged() {
        return stored().get(0).pendingDeletion;
    }

    private static Project2 alpha() {
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/a";
        p.instance.title = "Alpha";
        p.instance.ownerEmail = "me@example.com";
        return p.build();
    }

    /** Stores Alpha as owned, opens the tab screen and deletes it through the selection mode's confirm dialog. */
    private View deleteAlpha() throws Exception {
        db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Collections.singletonList(new Project(alpha(), ProjectType.OWNED)))).get();
        // Deleting needs a signed-in client. The tab screen hosts the OWNED list and lends it the
        // toolbar its selection mode starts on.
        View root = JobSeeds.tabs(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The recent list may show Alpha too; only the OWNED list's card offers selection.
        waitFor(root, () -> card(root, "Alpha") != null, 200);
        assertTrue(card(root, "Alpha").performLongClick());
        ShadowLooper.idleMainLooper();
        // The action mode's delete item, then the confirm dialog's Delete.
        View delete = root.findViewById(unnamed.R.id.action_delete_selected);
        assertNotNull(delete);
        delete.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete 1 project?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return root;
    }

    @Test
    public void deletingAnOwnedProjectHidesItUntilTheServerAnswers() throws Exception {
        // No server can be reached here, so the delete fails.
        View root = deleteAlpha();
        waitFor(root, () -> find(root, "Alpha") == null, 200);
        assertEquals(null, find(root, "Alpha"));
        assertTrue(flagged());
        // The server delete fails: the project is unflagged, shown again, and the bar offers to retry.
        waitFor(root, () -> find(root, "Retry") != null, 1000);
        assertNotNull(find(root, "Couldn't delete 1 project"));
        waitFor(root, () -> find(root, "Alpha") != null, 200);
        assertNotNull(find(root, "Alpha"));
        assertEquals(false, flagged());
    }

    @Test
    public void deletingAnOwnedProjectRemovesItFromTheServer() throws Exception {
        server = GalleryServer.start();
        server.projects.projects.put("projects/a", alpha());
        View root = deleteAlpha();
        waitFor(root, () -> !server.projects.projects.containsKey("projects/a"), 500);
        assertFalse(server.projects.projects.containsKey("projects/a"));
        // The stored row goes too, so the project stays off the list, and nothing offers to bring it back.
        waitFor(root, () -> stored().isEmpty() && find(root, "Alpha") == null, 200);
        assertTrue(stored().isEmpty());
        assertNull(find(root, "Alpha"));
        assertNull(find(root, "Retry"));
    }
}
