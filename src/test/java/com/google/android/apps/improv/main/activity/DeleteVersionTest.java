package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toolbar;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.VersionEntity;

/** Confirming the version dialog stores the version flagged; the failed server call unflags it, keeping its details. */
@RunWith(RobolectricTestRunner.class)
public class DeleteVersionTest {
    private GalleryDatabase db;

    private VersionEntity stored() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findByName("versions/1")).get();
    }

    @Test
    public void confirmingStoresTheVersionUpdate() throws Exception {
        db = JobSeeds.database();
        MessageBuilder<EntryMessage> version = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        version.instance.name = "versions/1";
        Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findIds(Collections.singletonList(
                new VersionEntity(version.build(), "versions/1", 1, "projects/p", "collections/c", 2, "Alpha", null)))).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(version.build()), null)).commitNow();
        View root = activity.getWindow().getDecorView();
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(root, () -> (toolbar[0] = activity.findViewById(unnamed.R.id.toolbar)) != null
                && toolbar[0].getMenu().findItem(2131427413) != null, 200);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(2131427413, 0));
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete this version?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(root, () -> {
            try {
                return stored().pendingDeletion;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 200);
        assertTrue(stored().pendingDeletion);
        // The server call fails: the user is told, and the stored version is unflagged with its details kept.
        waitFor(root, () -> ShadowToast.getLatestToast() != null, 1000);
        assertEquals("Couldn't delete project", ShadowToast.getTextOfLatestToast());
        VersionEntity after = stored();
        assertEquals(false, after.pendingDeletion);
        assertEquals("collections/c", after.collectionName);
        assertEquals("Alpha", after.displayName);
        assertEquals(2, after.collectionPosition);
    }
}
