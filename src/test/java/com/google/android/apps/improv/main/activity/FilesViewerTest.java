package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionBarTitleHelper;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.FileWrapper;
import unnamed.FilesViewerFragment;
import unnamed.FragmentUtils;
import unnamed.MediaViewModel;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.VersionEntity;

/** Job 23: the full-screen pager pages through the stored files of its version. */
@RunWith(RobolectricTestRunner.class)
public class FilesViewerTest {
    private static FileRecord image(String name, String versionName) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = name;
        file.instance.displayName = name;
        file.instance.title = "Title " + name;
        file.instance.mimeType = "image/png";
        return new FileRecord(file.build(), versionName, null, System.currentTimeMillis());
    }

    private static VersionEntity version(String name) {
        return new VersionEntity(EntryMessage.DEFAULT_INSTANCE, name, 1, "projects/p", "collections/c", 0, "v1", null);
    }

    @Test
    public void pagesThroughTheFilesOfItsVersion() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(version("versions/1"), version("versions/2")));
            return db.getFileDao().insertFiles(Arrays.asList(
                    image("files/a", "versions/1"), image("files/b", "versions/1"), image("files/c", "versions/2")));
        }).get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";

        // Tapping a file in the collection grid marks it current before the pager opens.
        MediaViewModel.currentFile = image("files/b", "versions/1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FilesViewerFragment viewer = (FilesViewerFragment) FragmentUtils.newImageFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(collection.build()), null);
        activity.cm().beginTransaction().replace(2131427750, viewer).commitNow();
        ViewPager pager = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            pager = activity.findViewById(R.id.view_pager);
            if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The toolbar names the file shown.
        ShadowLooper.idleMainLooper();
        assertEquals("Title files/b", String.valueOf(ActionBarTitleHelper.getActionBarTitle(viewer)));
    }
}
