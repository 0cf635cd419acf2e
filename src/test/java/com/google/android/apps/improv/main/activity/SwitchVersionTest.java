package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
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

import unnamed.CollectionHomeFragment;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.ProtoTransport;
import unnamed.SqlQuery;
import unnamed.VersionEntity;

/** Picking another version in the version list rebinds the collection screen to it. */
@RunWith(RobolectricTestRunner.class)
public class SwitchVersionTest {
    private static EntryMessage versionFile(int number) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "versions/" + number;
        file.instance.parentId = "collections/c";
        file.instance.isFolder = true;
        file.instance.versionNumber = number;
        return file.build();
    }

    private static VersionEntity version(int number) {
        return new VersionEntity(versionFile(number), "versions/" + number, number, "projects/p", "collections/c", 0,
                "c", null);
    }

    private static int fileCount(GalleryDatabase db, String versionName) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> {
            SqlQuery query = SqlQuery.acquire("SELECT * FROM Files WHERE versionName=?", 1);
            query.bindString(1, versionName);
            try (Cursor rows = db.query(query, null)) {
                return rows.getCount();
            }
        }).get();
    }

    private static int gridSize(Activity activity) {
        RecyclerView grid = activity.findViewById(2131428104);
        return grid == null || grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount();
    }

    private static void idleUntil(Activity activity, int items) throws InterruptedException {
        for (int i = 0; i < 200 && gridSize(activity) != items; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void showsTheChosenVersionsFiles() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(version(1), version(2)));
            return db.getFileDao().insertFiles(Arrays.asList(
                    JobSeeds.image("files/a", "versions/1"),
                    JobSeeds.image("files/b", "versions/2"),
                    JobSeeds.image("files/c", "versions/2")));
        }).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CollectionHomeFragment home = (CollectionHomeFragment) FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(versionFile(2)), null);
        activity.cm().beginTransaction().replace(2131427750, home).commitNow();
        idleUntil(activity, 2);
        assertEquals(2, gridSize(activity));

        // What the version list hands back (request 4002) when the user taps version 1.
        Intent choice = new Intent();
        ProtoTransport.putProtoIntoIntent(choice, versionFile(1));
        home.onActivityResult(4002, Activity.RESULT_OK, choice);
        // The switch also refreshes the version's files; signed out the answer is empty and drops
        // them. Once it has, store the file again through the app's database, as a real answer would.
        for (int i = 0; i < 200 && fileCount(activity.database, "versions/1") > 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Executors.newSingleThreadExecutor().submit(
                () -> activity.database.getFileDao().insertFiles(
                        Arrays.asList(JobSeeds.image("files/a", "versions/1")))).get();
        idleUntil(activity, 1);
        assertEquals(1, gridSize(activity));
        assertEquals("1", ((TextView) activity.findViewById(2131427819)).getText().toString());
    }
}
