package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityFragment;
import unnamed.Comment;
import unnamed.Document;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.R;
import unnamed.RawEvent;
import unnamed.Timestamp;
import unnamed.ApplicationComponent;
import unnamed.EntryMessage;
import unnamed.ExtraMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.Sheet;
import unnamed.Vector;
import unnamed.VersionEntity;
import unnamed.VideoViewerFragment;

/** A stored video's timeline marks its comments' times (the others' stay when one is edited); seekToFraction moves the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewerTest {
    private static Comment comment(String name, float fraction) {
        MessageBuilder<Sheet> sheet = Sheet.DEFAULT_INSTANCE.createBuilder();
        sheet.instance.name = name;
        sheet.instance.notes = "At " + fraction;
        sheet.instance.extra = Vector.of(fraction);
        return new Comment(sheet.build(), "files/v", System.currentTimeMillis());
    }

    @Test
    public void timelineMarksCommentTimesAndSeeks() throws Exception {
        MessageBuilder<ExtraMessage> length = ExtraMessage.DEFAULT_INSTANCE.createBuilder();
        length.instance.seconds = 8;
        MessageBuilder<EntryMessage> video = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        video.instance.name = "files/v";
        video.instance.fileName = "files/v";
        video.instance.mimeType = "video/mp4";
        video.instance.videoUrl = "file:///data/clip.mp4";
        video.instance.extra = length.build();
        EntryMessage file = video.build();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(file.videoUrl), Collections.emptyMap()), new ShadowMediaPlayer.MediaInfo(8000, 0));

        // The app's own database, so the screen sees later writes.
        ApplicationComponent component = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "component");
        GalleryDatabase db = component.endpointProvider.get();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Collections.singletonList(new VersionEntity(
                    EntryMessage.DEFAULT_INSTANCE, "versions/1", 1, "projects/p", "collections/c", 0, "v1", null)));
            db.getFileDao().insertFiles(Collections.singletonList(
                    new FileRecord(file, "versions/1", null, System.currentTimeMillis())));
            return db.getReplyDao().insert(Arrays.asList(comment("files/v/comments/1", 0.25f),
                    comment("files/v/comments/2", 0.5f)));
        }).get();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        // As GalleryPagerAdapter makes a video page.
        VideoViewerFragment page = new VideoViewerFragment();
        page.project = new ProjectWrapper(project.build(), Collections.emptyList());
        page.file = new FileWrapper(file);
        activity.cm().beginTransaction().replace(2131427750, page).commitNow();
        assertArrayEquals(new long[] {2000, 4000}, shownMarks(page, 2000, 4000));

        page.setColorSpace(Vector.of(0.75f));
        ShadowLooper.idleMainLooper();
        assertEquals(6000, page.getTimestamp());

        // Editing one comment keeps the other's mark.
        Executors.newSingleThreadExecutor().submit(() -> db.getReplyDao().update(
                Collections.singletonList(comment("files/v/comments/1", 0.125f)))).get();
        assertArrayEquals(new long[] {1000, 4000}, shownMarks(page, 1000, 4000));
    }

    /** The distinct times the timeline marks, once they are the expected ones (or after 4 s). */
    private static long[] shownMarks(VideoViewerFragment page, long... expected) throws Exception {
        long[] marks = new long[0];
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            long[] drawn = ReflectionHelpers.getField(page.timeline, "markTimesMs");
            marks = Arrays.stream(drawn).distinct().sorted().toArray();
            if (Arrays.equals(marks, expected) && page.exoPlayer.u() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        return marks;
    }

    @Test
    public void aCommentPostedOnTheVideoKeepsTheTimelineMarks() throws Exception {
        GalleryServer server = GalleryServer.start();
        try {
            JobSeeds.serveProject(server, "Pro");
            JobSeeds.serveCollection(server, "Screens");
            JobSeeds.serveImage(server, "files/a", "versions/1", 1, 40, 30);
            // An 8 s video, its comment at the half; the player plays any address it is given.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
            MessageBuilder<ExtraMessage> length = ExtraMessage.DEFAULT_INSTANCE.createBuilder();
            length.instance.seconds = 8;
            MessageBuilder<RawEvent> event = RawEvent.DEFAULT_INSTANCE.createBuilder();
            event.instance.name = "files/v";
            event.instance.extra = length.build();
            MessageBuilder<Timestamp> meta = Timestamp.DEFAULT_INSTANCE.createBuilder();
            meta.instance.source = "video/mp4";
            MessageBuilder<Document> video = Document.DEFAULT_INSTANCE.createBuilder();
            video.instance.title = "files/v";
            video.instance.slug = "files/v";
            video.instance.parentId = "versions/1";
            video.instance.revision = 2;
            video.instance.kind = 17;
            video.instance.kindValue = event.build();
            video.instance.meta = meta.build();
            server.designs.files.put("files/v", video.build());
            MessageBuilder<Sheet> half = Sheet.DEFAULT_INSTANCE.createBuilder();
            half.instance.name = "files/v/comments/1";
            half.instance.label = "files/v";
            half.instance.notes = "Halfway";
            half.instance.extra = Vector.of(0.5f);
            server.comments.comments.put(half.instance.name, half.build());

            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = JobSeeds.tabs(activity);
            JobSeeds.tap(root, "Pro");
            JobSeeds.tap(root, "Screens");
            JobSeeds.tapFile(root, 2, 1);
            JobSeeds.tap(root, "Comments");
            DeleteProjectsTest.waitFor(root, () -> root.findViewById(R.id.add_comment_button) != null, 300);
            VideoViewerFragment page = (VideoViewerFragment) viewer(activity).getHostFragment();
            assertArrayEquals(new long[] {4000}, shownMarks(page, 4000));

            // Posted at the start, with the time box ticked.
            root.findViewById(R.id.add_comment_button).performClick();
            ShadowLooper.idleMainLooper();
            ((TextView) root.findViewById(R.id.comment_input)).setText("At the start");
            root.findViewById(2131428252).performClick();
            root.findViewById(R.id.send_button).performClick();
            DeleteProjectsTest.waitFor(root, () -> server.comments.comments.size() == 2, 300);

            assertArrayEquals(new long[] {0, 4000}, shownMarks(page, 0, 4000));
        } finally {
            server.stop();
        }
    }

    private static FilesViewerFragment viewer(MainActivity activity) {
        for (ActivityFragment fragment : activity.cm().getFragments()) {
            if (fragment instanceof FilesViewerFragment) {
                return (FilesViewerFragment) fragment;
            }
        }
        return null;
    }
}
