package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Connection;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.R;
import unnamed.Sheet;

/** Through the server: resolving, reopening and replying to a loaded comment reach it and read back as such. */
@RunWith(RobolectricTestRunner.class)
public class CommentsServerTest {
    private GalleryServer server;
    private View root;

    @Before
    public void startServer() throws Exception {
        server = GalleryServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A comment of files/a stored on the server only. */
    private void serverComment(String name, String text) {
        MessageBuilder<Sheet> comment = Sheet.DEFAULT_INSTANCE.createBuilder();
        comment.instance.name = name;
        comment.instance.label = "files/a";
        comment.instance.notes = text;
        server.comments.comments.put(name, comment.build());
    }

    private List<Connection> serverReplies() {
        synchronized (server.comments) {
            return new ArrayList<>(server.comments.replies.values());
        }
    }

    /** The app's reply type of the stored reply, as the row reads it. */
    private static int storedKind(String replyName) throws Exception {
        return Executors.newSingleThreadExecutor().submit(
                () -> JobSeeds.database().getInspectLayerDao().findByName(replyName).getIndent()).get();
    }

    /**
     * Waits for the comment's row and for the panel's own fetch to finish loading: the rows that
     * fetch stores would otherwise write the comment back over a resolution or reply made meanwhile.
     */
    private void waitForComment() throws InterruptedException {
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Resolve") != null
                && !root.findViewById(R.id.progress_indicator).isShown(), 300);
    }

    @Test
    public void resolvingAndReopeningACommentReachTheServerAndReadBackAsSuch() throws Exception {
        serverComment("files/a/comments/1", "Please fix the margin");
        root = CommentsTest.openComments(server);
        waitForComment();
        // A control a finger can hit: 48dp wide at least.
        float density = root.getResources().getDisplayMetrics().density;
        assertTrue(DeleteProjectsTest.find(root, "Resolve").getWidth() >= 48 * density);
        JobSeeds.tap(root, "Resolve");
        // Resolved, the comment folds into the summary row, which expands it again.
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.repliesSummary) != null, 300);
        root.findViewById(R.id.repliesSummary).performClick();
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Resolved") != null, 300);
        // Expanded, the summary row is bound again: its arrow turns up.
        ImageView arrow = root.findViewById(R.id.hide_replies_icon);
        assertEquals(R.drawable.arrow_drop_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        assertTrue(server.comments.comments.get("files/a/comments/1").enabled);
        assertEquals(2, serverReplies().get(0).weight);
        assertEquals(4, storedKind(serverReplies().get(0).sourceName));

        JobSeeds.tap(root, "Reopen");
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Reopened") != null, 300);

        assertFalse(server.comments.comments.get("files/a/comments/1").enabled);
        assertEquals(3, serverReplies().get(1).weight);
        assertEquals(5, storedKind(serverReplies().get(1).sourceName));
        assertNotNull(DeleteProjectsTest.find(root, "Resolved"));
        assertNotNull(DeleteProjectsTest.find(root, "Reopened"));
    }

    @Test
    public void replyInTheThreadReachesTheServerAndShows() throws Exception {
        serverComment("files/a/comments/1", "Which font?");
        root = CommentsTest.openComments(server);
        waitForComment();
        JobSeeds.tap(root, "Reply");
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.reply_input) != null, 50);
        TextView input = root.findViewById(R.id.reply_input);
        input.setText("Roboto");
        root.findViewById(R.id.reply_send_button).performClick();
        // Sent, the input is emptied, so the text found is the reply's.
        DeleteProjectsTest.waitFor(root, () -> input.length() == 0 && DeleteProjectsTest.find(root, "Roboto") != null, 200);

        assertEquals(1, serverReplies().size());
        Connection reply = serverReplies().get(0);
        assertEquals("Roboto", reply.targetName);
        assertTrue(reply.sourceName, reply.sourceName.startsWith("files/a/comments/1/replies/"));
        assertNotNull(DeleteProjectsTest.find(root, "Roboto"));
    }
}
