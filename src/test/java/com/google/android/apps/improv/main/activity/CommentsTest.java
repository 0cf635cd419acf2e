package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Comment;
import unnamed.CommentsFragment;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.Sheet;
import unnamed.VersionEntity;

/** A file's stored comments show in its comments panel; resolved ones fold into a summary row. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    private static Comment comment(String name, String fileName, String text, boolean resolved) {
        MessageBuilder<Sheet> sheet = Sheet.DEFAULT_INSTANCE.createBuilder();
        sheet.instance.name = name;
        sheet.instance.notes = text;
        sheet.instance.enabled = resolved;
        return new Comment(sheet.build(), fileName, System.currentTimeMillis());
    }

    private static FileRecord file(String name) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = name;
        file.instance.mimeType = "image/png";
        return new FileRecord(file.build(), "versions/1", null, System.currentTimeMillis());
    }

    private static RecyclerView showComments(MainActivity activity, int count) throws Exception {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "files/f";
        file.instance.mimeType = "image/png";
        CommentsFragment fragment = new CommentsFragment();
        fragment.project = new ProjectWrapper(project.build(), Collections.emptyList());
        fragment.file = new FileWrapper(file.build());
        activity.cm().beginTransaction().replace(2131427750, fragment).commitNow();
        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(2131427572);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count) {
                break;
            }
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static MainActivity seed(Comment... comments) throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            // A comment's row needs its file's row, and the file's its version's.
            db.getVersionDao().findIds(Collections.singletonList(new VersionEntity(
                    EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            db.getFileDao().insertFiles(Arrays.asList(file("files/f"), file("files/g")));
            return db.getReplyDao().insert(Arrays.asList(comments));
        }).get();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheFilesStoredComments() throws Exception {
        MainActivity activity = seed(comment("files/f/comments/1", "files/f", "Looks good", false),
                comment("files/g/comments/2", "files/g", "Other file", false));
        RecyclerView list = showComments(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView body = list.getChildAt(0).findViewById(unnamed.R.id.content);
        assertEquals("Looks good", body.getText().toString());
    }

    @Test
    public void resolvedCommentsFoldIntoASummaryThatExpands() throws Exception {
        MainActivity activity = seed(comment("files/f/comments/1", "files/f", "Open one", false),
                comment("files/f/comments/2", "files/f", "Done one", true));
        RecyclerView list = showComments(activity, 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // The whole summary row is the button.
        ((View) list.findViewById(unnamed.R.id.show_hide_replies_button).getParent()).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
