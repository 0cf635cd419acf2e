package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Collaborator2;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectMetadata;
import unnamed.ProjectWrapper;
import unnamed.VersionEntity;

/** Job 20: removing a file from a collection flags it and takes it off the grid; the failed server delete brings it back. */
@RunWith(RobolectricTestRunner.class)
public class TrashFilesTest {
    private GalleryDatabase db;

    private static FileRecord image(String name) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = name;
        file.instance.displayName = name;
        file.instance.mimeType = "image/png";
        return new FileRecord(file.build(), "versions/1", null, System.currentTimeMillis());
    }

    private boolean flagged() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> db.getFileDao().findFile("files/a").pendingDeletion).get();
    }

    @Test
    public void removingAFileTakesItOffTheGridUntilTheServerAnswers() throws Exception {
        db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Collections.singletonList(new VersionEntity(
                    EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            return db.getFileDao().insertFiles(Arrays.asList(image("files/a"), image("files/b")));
        }).get();
        // The signed-in user owns the project, so the screen lets them remove files.
        MessageBuilder<ProjectMetadata> me = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        me.instance.title = "me@example.com";
        MessageBuilder<Collaborator2> owner = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        owner.instance.permissionLevel = 3;
        owner.instance.kindCase = 2;
        owner.instance.kind = me.build();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.singletonList(owner.build())),
                new FileWrapper(collection.build()), null)).commitNow();
        View root = activity.getWindow().getDecorView();
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(root, () -> (grid[0] = activity.findViewById(2131428104)) != null && grid[0].getChildCount() == 2, 200);
        assertEquals(2, grid[0].getChildCount());

        assertTrue(grid[0].getChildAt(0).performLongClick());
        ShadowLooper.idleMainLooper();
        View delete = root.findViewById(unnamed.R.id.action_delete_selected);
        assertNotNull(delete);
        delete.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Remove 1 file from this collection?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(root, () -> grid[0].getChildCount() == 1, 200);
        assertEquals(1, grid[0].getChildCount());
        assertTrue(flagged());
        // The server delete fails: the file is unflagged, back on the grid, and the bar offers the action.
        waitFor(root, () -> find(root, "Undo") != null, 1000);
        assertNotNull(find(root, "1 item moved to trash"));
        waitFor(root, () -> grid[0].getChildCount() == 2, 200);
        assertEquals(2, grid[0].getChildCount());
        assertEquals(false, flagged());
    }
}
