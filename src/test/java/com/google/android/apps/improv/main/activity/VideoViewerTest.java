package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActivityFragment;
import unnamed.ApplicationComponent;
import unnamed.Comment;
import unnamed.Document;
import unnamed.ExtraMessage;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.HighlightPreferences;
import unnamed.MessageBuilder;
import unnamed.PlaybackSpeed;
import unnamed.R;
import unnamed.RawEvent;
import unnamed.Sheet;
import unnamed.Timestamp;
import unnamed.Vector;
import unnamed.VideoViewerFragment;

/**
 * A served video, opened from the collection grid, plays from its address on the server and its
 * timeline marks its comments' times (the others' stay when one is edited, and a posted one is
 * added to them); a fraction of the video, as a comment's time gives, seeks the player to that
 * time.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewerTest {
    private GalleryServer server;
    private ActivityController<MainActivity> controller;
    /** The length the video's cell in the collection grid shows. */
    private CharSequence cellLength;

    @After
    public void stop() {
        server.stop();
        controller.pause().stop();
    }

    private static Sheet comment(String name, float fraction) {
        MessageBuilder<Sheet> sheet = Sheet.DEFAULT_INSTANCE.createBuilder();
        sheet.instance.name = name;
        sheet.instance.notes = "At " + fraction;
        sheet.instance.extra = Vector.of(fraction);
        return sheet.build();
    }

    /** Serves an 8 s video "files/v" of version "versions/1", its address under /media/. */
    private String serveVideo() {
        server.media.put("clip.mp4", new byte[] {0});
        MessageBuilder<ExtraMessage> length = ExtraMessage.DEFAULT_INSTANCE.createBuilder();
        length.instance.seconds = 8;
        MessageBuilder<RawEvent> event = RawEvent.DEFAULT_INSTANCE.createBuilder();
        event.instance.name = "files/v";
        event.instance.extra = length.build();
        MessageBuilder<Timestamp> meta = Timestamp.DEFAULT_INSTANCE.createBuilder();
        meta.instance.source = "video/mp4";
        MessageBuilder<Document> video = Document.DEFAULT_INSTANCE.createBuilder();
        video.instance.title = "files/v";
        video.instance.parentId = "versions/1";
        video.instance.revision = 1;
        video.instance.kind = 17;
        video.instance.kindValue = event.build();
        video.instance.meta = meta.build();
        video.instance.path = server.url("media/clip.mp4");
        server.designs.files.put("files/v", video.build());
        return video.instance.path;
    }

    /** Serves the video with a comment at each fraction of it, and opens it by taps from the tabs screen. */
    private View openVideo(float... fractions) throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        String address = serveVideo();
        for (int i = 0; i < fractions.length; i++) {
            String name = "files/v/comments/" + (i + 1);
            server.comments.comments.put(name, comment(name, fractions[i]));
        }
        // The player can load only the served address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(address), Collections.emptyMap()), new ShadowMediaPlayer.MediaInfo(8000, 0));

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = JobSeeds.openScreens(controller.get());
        TextView[] length = new TextView[1];
        DeleteProjectsTest.waitFor(root, () -> (length[0] = root.findViewById(R.id.clip_time)) != null && length[0].isShown(), 300);
        cellLength = length[0].getText();
        JobSeeds.tapFile(root, 1, 0);
        return root;
    }

    @Test
    public void aServedVideoPlaysAndMarksItsCommentsTimes() throws Exception {
        View root = openVideo(0.25f, 0.5f);
        VideoViewerFragment[] page = new VideoViewerFragment[1];
        DeleteProjectsTest.waitFor(root, () -> (page[0] = shownPage(controller.get())) != null
                && page[0].exoPlayer != null && page[0].exoPlayer.u() > 0, 300);
        assertEquals("0:08", cellLength.toString());
        assertEquals(8000, page[0].exoPlayer.u());
        assertArrayEquals(new long[] {2000, 4000}, shownMarks(page[0], 2000, 4000));

        page[0].setColorSpace(Vector.of(0.75f));
        ShadowLooper.idleMainLooper();
        assertEquals(6000, page[0].getTimestamp());

        // Editing one comment keeps the other's mark.
        ApplicationComponent component = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "component");
        GalleryDatabase db = component.endpointProvider.get();
        Executors.newSingleThreadExecutor().submit(() -> db.getReplyDao().update(Collections.singletonList(
                new Comment(comment("files/v/comments/1", 0.125f), "files/v", System.currentTimeMillis())))).get();
        assertArrayEquals(new long[] {1000, 4000}, shownMarks(page[0], 1000, 4000));
    }

    @Test
    public void aCommentPostedOnTheVideoKeepsTheTimelineMarks() throws Exception {
        View root = openVideo(0.5f);
        JobSeeds.tap(root, "Comments");
        // The panel's own fetch of the comments is stored before the post, so it can't overwrite it.
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "0:04 At 0.5") != null
                && root.findViewById(R.id.add_comment_button) != null
                && !root.findViewById(R.id.progress_indicator).isShown(), 600);
        VideoViewerFragment page = shownPage(controller.get());
        // The row reads the comment's time in the video before its text.
        assertNotNull(DeleteProjectsTest.find(root, "0:04 At 0.5"));
        assertArrayEquals(new long[] {4000}, shownMarks(page, 4000));

        // Posted at the start, with the time box ticked.
        root.findViewById(R.id.add_comment_button).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) root.findViewById(R.id.comment_input)).setText("At the start");
        root.findViewById(R.id.timestamp_checkbox).performClick();
        root.findViewById(R.id.send_button).performClick();
        DeleteProjectsTest.waitFor(root, () -> server.comments.comments.size() == 2, 300);
        assertArrayEquals(new long[] {0, 4000}, shownMarks(page, 0, 4000));
    }

    @Test
    public void aSpeedPickedFromThePlayersMenuSetsThePlayersSpeed() throws Exception {
        View root = openVideo();
        VideoViewerFragment[] page = new VideoViewerFragment[1];
        DeleteProjectsTest.waitFor(root, () -> (page[0] = shownPage(controller.get())) != null
                && page[0].exoPlayer != null, 300);
        try {
            root.findViewById(R.id.toggle).performClick();
            ShadowLooper.idleMainLooper();
            JobSeeds.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5x");
            PlaybackSpeed speed = ReflectionHelpers.getField(page[0].exoPlayer, "speed");
            assertEquals(1.5f, speed.speed, 0f);
        } finally {
            // The choice is kept for the whole process.
            HighlightPreferences.selectedColorIndex.setValue(100);
        }
    }

    /** The video page the viewer shows, if any. */
    private static VideoViewerFragment shownPage(MainActivity activity) {
        for (ActivityFragment fragment : activity.cm().getFragments()) {
            if (fragment instanceof FilesViewerFragment
                    && ((FilesViewerFragment) fragment).currentFragment instanceof VideoViewerFragment) {
                return (VideoViewerFragment) ((FilesViewerFragment) fragment).currentFragment;
            }
        }
        return null;
    }

    /** The times the timeline marks, each as often as it is marked, sorted, once they are the expected ones (or after 4 s). */
    private static long[] shownMarks(VideoViewerFragment page, long... expected) throws Exception {
        long[] marks = new long[0];
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            long[] drawn = ReflectionHelpers.getField(page.timeline, "markTimesMs");
            marks = Arrays.stream(drawn).sorted().toArray();
            if (Arrays.equals(marks, expected)) {
                break;
            }
            Thread.sleep(20);
        }
        return marks;
    }
}
