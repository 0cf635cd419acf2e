package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.Comment;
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
}
