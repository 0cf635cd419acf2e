package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CollectionHomeFragment;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.VersionEntity;

/**
 * "compare with another version" shows the files of the collection's two latest versions side by
 * side, and the compare button opens the image diff.
 */
@RunWith(RobolectricTestRunner.class)
public class CompareVersionsTest {
    private static EntryMessage versionFile(int number) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "versions/" + number;
        file.instance.folderName = "collections/c";
        file.instance.versionNumber = number;
        return file.build();
    }

    private static VersionEntity version(int number) {
        return new VersionEntity(versionFile(number), "versions/" + number, number, "projects/p", "collections/c", 0,
                "c", null);
    }

    private static void store(GalleryDatabase db) throws Exception {
        // One transaction, so the screen sees the versions and their files at once.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.beginTransaction();
            try {
                db.getVersionDao().findIds(Arrays.asList(version(1), version(2)));
                db.getFileDao().insertFiles(Arrays.asList(
                        JobSeeds.image("files/a", "versions/1"),
                        JobSeeds.image("files/b", "versions/2"),
                        JobSeeds.image("files/c", "versions/2")));
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return null;
        }).get();
    }

    private static int versionCount(GalleryDatabase db) {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> db.getVersionDao().getVersionsByProject("collections/c").size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            // Also lets the clock run, for the carousels' delayed snap and button update.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheFilesOfTheTwoLatestVersions() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        store(db);
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";

        // As on a device, leaving the collection screen unbinds the upload service without a disconnect call.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CollectionHomeFragment home = (CollectionHomeFragment) FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(versionFile(2)), null);
        activity.cm().beginTransaction().replace(2131427750, home).commitNow();
        ShadowLooper.idleMainLooper();
        home.ag(new RoboMenuItem(2131427407));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.diff_other_chooser_other).performClick();
        // Signed out, the screen's version refresh gets an empty answer and drops the stored versions
        // (and their files); once it has, store them again through the app's database, as a server
        // answer would.
        idleUntil(() -> versionCount(db) == 0);
        store(activity.database);

        idleUntil(() -> {
            RecyclerView second = activity.findViewById(R.id.versions_carousel_second);
            return second != null && second.getAdapter().getItemCount() > 0;
        });
        RecyclerView first = activity.findViewById(R.id.versions_carousel_first);
        RecyclerView second = activity.findViewById(R.id.versions_carousel_second);
        assertEquals(1, first.getAdapter().getItemCount());
        assertEquals(2, second.getAdapter().getItemCount());
        TextView firstNumber = activity.findViewById(R.id.version_picker_container_first).findViewById(R.id.size_txt);
        assertEquals("1", firstNumber.getText().toString());

        idleUntil(() -> activity.findViewById(R.id.image_diff_button).isEnabled());
        assertTrue(activity.findViewById(R.id.image_diff_button).isEnabled());
        activity.findViewById(R.id.image_diff_button).performClick();
        idleUntil(() -> activity.findViewById(R.id.name_txt_first) != null);
        assertEquals("files/a", ((TextView) activity.findViewById(R.id.name_txt_first)).getText().toString());
    }
}
