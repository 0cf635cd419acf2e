package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.Collaborator2;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectMetadata;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.VersionEntity;

/** The owner renames a collection from its home; the server keeps the new title and the screen shows it. */
@RunWith(RobolectricTestRunner.class)
// The framework's own switcher code (see RenameProjectTest); the extra instrumented package gives these
// tests a sandbox of their own, since a shadow swapped within a shared one stays cached for later tests.
@Config(shadows = RenameProjectTest.FrameworkViewAnimator.class, instrumentedPackages = "com.google.android.apps.improv.main.widget")
public class RenameCollectionTest {
    private GalleryServer server;
    private MainActivity activity;
    private View root;

    @Before
    public void openCollection() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveCollection(server, "Alpha");

        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "versions/1";
        file.instance.folderName = "collections/c";
        file.instance.title = "Alpha";
        file.instance.versionNumber = 1;
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getVersionDao().findIds(Collections.singletonList(
                new VersionEntity(file.build(), "versions/1", 1, "projects/p", "collections/c", 0, "Alpha", null)))).get();

        // The signed-in user is the project's owner, so the collection's title can be edited.
        MessageBuilder<ProjectMetadata> me = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        me.instance.title = "me@example.com";
        MessageBuilder<Collaborator2> owner = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        owner.instance.permissionLevel = 3;
        owner.instance.kindCase = 2;
        owner.instance.kind = me.build();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        project.instance.title = "Pro";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.singletonList(owner.build())),
                new FileWrapper(file.build()), null)).commitNow();
        root = activity.getWindow().getDecorView();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps "Edit title", types the new title and presses done. */
    private void editTitle(String text) throws InterruptedException {
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(root, () -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem edit = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(R.id.action_edit_title);
            return edit != null && edit.isVisible();
        }, 300);
        assertTrue(toolbar[0].getMenu().performIdentifierAction(R.id.action_edit_title, 0));
        EditText editor = (EditText) ((EditTextSwitcher) root.findViewById(R.id.any_title)).getCurrentView();
        editor.setText(text);
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void renamingSendsTheNewTitle() throws Exception {
        editTitle("  Renamed  ");

        waitFor(root, () -> server.designs.collections.get("collections/c").description.equals("Renamed"), 300);
        assertEquals("Renamed", server.designs.collections.get("collections/c").description);
        waitFor(root, () -> find(root, "Renamed") != null, 100);
        assertNotNull(find(root, "Renamed"));
    }

    @Test
    public void aFailedRenameRestoresTheTitleAndSaysSo() throws Exception {
        // The collection is gone from the server, so the update fails.
        server.designs.collections.remove("collections/c");
        editTitle("Renamed");

        waitFor(root, () -> ShadowToast.getTextOfLatestToast() != null, 300);
        assertEquals("Couldn't update collection", ShadowToast.getTextOfLatestToast());
        assertNotNull(find(root, "Alpha"));
        assertNull(find(root, "Renamed"));
    }
}
