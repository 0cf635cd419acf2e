package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.GalleryServer;
import unnamed.R;
import unnamed.Sheet;

/** On a file with no comments, the comments panel offers to write the first one, which reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the comments panel of the served image files/a through the viewer's toggle, from the
     * tabs screen; answers the window's root.
     */
    static View openComments(GalleryServer server) throws Exception {
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
        // Focused and visible, as a shown window is on a device (Robolectric runs no window
        // traversal, which would set that), so the comment box's suggestions can drop down.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        ReflectionHelpers.setField(ReflectionHelpers.getField(activity.getWindow().getDecorView(), "mAttachInfo"),
                "mWindowVisibility", View.VISIBLE);
        View root = JobSeeds.openScreens(activity);
        JobSeeds.tapFile(root, 1, 0);
        JobSeeds.tap(root, "Comments");
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.comments_list) != null, 300);
        return root;
    }

    /**
     * Opens files/a's comments panel as openComments does; the file has no comments, so the panel
     * offers its choice, and Comment opens the comment box.
     */
    static View openCommentBox(GalleryServer server) throws Exception {
        View root = openComments(server);
        DeleteProjectsTest.waitFor(root, () -> ShadowDialog.getLatestDialog() != null, 300);
        Dialog choice = ShadowDialog.getLatestDialog();
        JobSeeds.tap(choice.getWindow().getDecorView(), "Comment");
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.comment_input).isShown(), 100);
        return root;
    }

    @Test
    public void theFirstCommentOnAFileIsWrittenFromTheChoiceThePanelOffers() throws Exception {
        server = GalleryServer.start();
        View root = openCommentBox(server);
        TextView input = root.findViewById(R.id.comment_input);
        // A blank comment can't be sent.
        assertFalse(root.findViewById(R.id.send_button).isEnabled());
        input.setText("First!");
        root.findViewById(R.id.send_button).performClick();
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "First!") != null
                && !server.comments.comments.isEmpty(), 300);

        assertEquals(1, server.comments.comments.size());
        Sheet posted = new ArrayList<>(server.comments.comments.values()).get(0);
        assertEquals("First!", posted.notes);
        assertTrue(posted.name, posted.name.startsWith("files/a/comments/"));
        View row = DeleteProjectsTest.find(root, "First!");
        while (((View) row.getParent()).getId() != R.id.comments_list) {
            row = (View) row.getParent();
        }
        // Without a box the comment has no number.
        assertFalse(row.findViewById(R.id.citName).isShown());
    }
}
