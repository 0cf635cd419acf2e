package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.GalleryServer;
import unnamed.R;
import unnamed.VersionEntity;

/**
 * On a collection's home the editor types a new description for the version, which goes to
 * the server and comes back into the store, then saves the version's details (item R.id.action_save_version_details,
 * request 4000): the stored version is written from the version the screen holds, the collection
 * and its files stay, and the collection opens again with the new description.
 */
@RunWith(RobolectricTestRunner.class)
// The framework's own switcher code (see RenameProjectTest), in a sandbox of its own.
@Config(shadows = RenameProjectTest.FrameworkViewAnimator.class, instrumentedPackages = "com.google.android.apps.improv.main.widget")
public class EditVersionDetailsTest {
    private GalleryServer server;
    private GalleryDatabase db;

    @After
    public void stopServer() {
        server.stop();
    }

    private VersionEntity stored() {
        try {
            return Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findByName("versions/1")).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savingTheDetailsStoresTheShownVersionAndKeepsTheCollection() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        db = JobSeeds.database();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        EditTextSwitcher[] switcher = new EditTextSwitcher[1];
        waitFor(root, () -> (switcher[0] = root.findViewById(R.id.info_banner_description)) != null
                && switcher[0].isShown() && stored() != null, 300);

        // A tap on the description opens its editor; done sends the edit.
        EditTextSwitcher description = switcher[0];
        description.performClick();
        EditText editor = (EditText) description.getCurrentView();
        editor.setText("New words");
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(root, () -> "New words".equals(stored().description), 300);
        assertEquals("New words", server.designs.versions.get("versions/1").name);
        assertEquals("New words", stored().description);
        // The served reply stored the new description; a stale copy shows that saving writes the shown version.
        Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao()
                .replaceVersion("Screens", "Stale words", stored().file, "versions/1")).get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_save_version_details, 0));
        waitFor(root, () -> ShadowAlertDialog.getLatestDialog() != null, 50);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Save this version's details?", shadowOf(confirm).getMessage().toString());
        assertEquals("OK", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(root, () -> "New words".equals(stored().description), 300);
        VersionEntity saved = stored();
        assertEquals("New words", saved.description);
        assertFalse(saved.pendingDeletion);
        assertEquals("collections/c", saved.collectionName);
        assertEquals("Screens", saved.displayName);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(server.designs.collections.containsKey("collections/c"));
        assertTrue(server.designs.files.containsKey("files/a"));
        // Back on the project's home, the collection opens with the new description.
        JobSeeds.tap(root, "Screens");
        waitFor(root, () -> find(root, "New words") != null, 300);
        assertNotNull(find(root, "New words"));
    }
}
