package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.VersionEntity;

/** A collection's screen lists the stored files of its version. */
@RunWith(RobolectricTestRunner.class)
public class CollectionHomeTest {
    private static VersionEntity version(String name) {
        return new VersionEntity(EntryMessage.DEFAULT_INSTANCE, name, 1, "projects/p", "collections/c", 0, "v1", null);
    }

    @Test
    public void showsTheFilesOfItsVersion() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(version("versions/1"), version("versions/2")));
            return db.getFileDao().insertFiles(Arrays.asList(
                    JobSeeds.image("files/a", "versions/1"),
                    JobSeeds.image("files/b", "versions/1"),
                    JobSeeds.image("files/c", "versions/2")));
        }).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";
        FileWrapper wrapper = new FileWrapper(collection.build());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), wrapper, null)).commitNow();
        RecyclerView grid = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            grid = activity.findViewById(2131428104);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
