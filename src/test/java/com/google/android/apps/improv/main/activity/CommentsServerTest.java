package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CommentsFragment;
import unnamed.Connection;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.Sheet;
import unnamed.VersionEntity;

/** Through the server: a file's comments load from it, and posting, resolving and replying reach it. */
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

    /** A comment of files/f stored on the server only. */
    private void serverComment(String name, String text) {
        MessageBuilder<Sheet> comment = Sheet.DEFAULT_INSTANCE.createBuilder();
        comment.instance.name = name;
        comment.instance.label = "files/f";
        comment.instance.notes = text;
        server.comments.comments.put(name, comment.build());
    }

    /** Signs in and opens files/f's comments panel, stored locally are only the version and the file. */
    private RecyclerView openComments() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Collections.singletonList(new VersionEntity(
                    EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            return db.getFileDao().insertFiles(Collections.singletonList(JobSeeds.image("files/f", "versions/1")));
        }).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSeeds.signIn(activity);
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "files/f";
        file.instance.mimeType = "image/png";
        CommentsFragment fragment = new CommentsFragment();
        fragment.project = new ProjectWrapper(project.build(), Collections.emptyList());
        fragment.file = new FileWrapper(file.build());
        activity.cm().beginTransaction().replace(2131427750, fragment).commitNow();
        root = activity.getWindow().getDecorView();
        return activity.findViewById(2131427572);
    }

    private List<Connection> serverReplies() {
        synchronized (server.comments) {
            return new ArrayList<>(server.comments.replies.values());
        }
    }

    @Test
    public void postedCommentReachesTheServerAndShowsBesideTheLoadedOne() throws Exception {
        serverComment("files/f/comments/1", "Looks good");
        RecyclerView list = openComments();
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Looks good") != null, 200);
        assertNotNull(DeleteProjectsTest.find(root, "Looks good"));

        root.findViewById(2131427453).performClick();
        TextView input = root.findViewById(R.id.comment_input);
        input.setText("Ship it");
        root.findViewById(2131428206).performClick();
        DeleteProjectsTest.waitFor(root, () -> list.getAdapter().getItemCount() == 2
                && DeleteProjectsTest.find(root, "Ship it") != null, 200);

        assertEquals(2, server.comments.comments.size());
        Sheet posted = new ArrayList<>(server.comments.comments.values()).get(1);
        assertEquals("Ship it", posted.notes);
        assertEquals("files/f", posted.label);
        assertTrue(posted.name, posted.name.startsWith("files/f/comments/"));
        assertNotNull(DeleteProjectsTest.find(root, "Ship it"));
        assertNotNull(DeleteProjectsTest.find(root, "me@example.com"));
    }

    @Test
    public void resolvingACommentReachesTheServerAndFoldsIt() throws Exception {
        serverComment("files/f/comments/1", "Please fix the margin");
        RecyclerView list = openComments();
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Please fix the margin") != null, 200);

        list.findViewById(R.id.dislikeCount).performClick();
        DeleteProjectsTest.waitFor(root, () -> list.findViewById(R.id.show_hide_replies_button) != null, 200);

        assertTrue(server.comments.comments.get("files/f/comments/1").enabled);
        assertEquals(1, serverReplies().size());
        assertEquals(2, serverReplies().get(0).weight);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(list.findViewById(R.id.show_hide_replies_button));
    }

    @Test
    public void replyInTheThreadReachesTheServerAndShows() throws Exception {
        serverComment("files/f/comments/1", "Which font?");
        RecyclerView list = openComments();
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Which font?") != null, 200);

        list.findViewById(R.id.likeCount).performClick();
        DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.reply_input) != null, 50);
        TextView input = root.findViewById(R.id.reply_input);
        input.setText("Roboto");
        root.findViewById(R.id.reply_send_button).performClick();
        // Sent, the input is emptied, so the text found is the reply's.
        DeleteProjectsTest.waitFor(root, () -> input.length() == 0 && DeleteProjectsTest.find(root, "Roboto") != null, 200);

        assertEquals(1, serverReplies().size());
        Connection reply = serverReplies().get(0);
        assertEquals("Roboto", reply.targetName);
        assertTrue(reply.sourceName, reply.sourceName.startsWith("files/f/comments/1/replies/"));
        assertNotNull(DeleteProjectsTest.find(root, "Roboto"));
    }
}
