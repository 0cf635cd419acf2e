package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityFragment;
import unnamed.CollectionHomeFragment;
import unnamed.ErrorFragment;
import unnamed.FilesViewerFragment;
import unnamed.GalleryServer;
import unnamed.ProjectHomeFragment;
import unnamed.R;

/**
 * Deep links, delivered to the running app: a project, version or file is looked up on the server and
 * its screen opens, or the error screen shows when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private static final String VERSION = "versions/0123456789abcdef0123456789abcdef";
    private static final String FILE = "files/fedcba9876543210fedcba9876543210";
    private GalleryServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The app on the tabs screen, handed the link as a new intent while it is in the background. */
    private static MainActivity opened(String link) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JobSeeds.tabs(controller.get());
        controller.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link))).resume();
        return controller.get();
    }

    /** The screen on top once it is of the kind, or whatever is on top after the given time. */
    private static ActivityFragment shown(MainActivity activity, Class<?> kind, long ms) throws InterruptedException {
        ActivityFragment shown = null;
        long deadline = System.currentTimeMillis() + ms;
        while (!kind.isInstance(shown) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            List<ActivityFragment> fragments = activity.cm().getFragments();
            shown = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
            Thread.sleep(20);
        }
        return shown;
    }

    @Test
    public void projectLinkShowsErrorWhenServerUnreachable() throws Exception {
        // No server stand-in: the example host never resolves. The call is retried with waits of
        // 0-4 s and times out after 30 s.
        MainActivity activity = opened("https://site-two.example/projects/p1");
        assertTrue(shown(activity, ErrorFragment.class, 40000) instanceof ErrorFragment);
        assertEquals(activity.getString(R.string.error_generic),
                ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
    }

    @Test
    public void projectLinkOpensTheProjectTheServerHas() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Launch");
        ActivityFragment shown = shown(opened("https://site-two.example/projects/p"), ProjectHomeFragment.class, 10000);
        assertTrue(String.valueOf(shown), shown instanceof ProjectHomeFragment);
        assertEquals("projects/p", ((ProjectHomeFragment) shown).getProject().name);
    }

    /** A project whose collection "Screens" has versions 1 and 2, the second with one file. */
    private void serveVersions() throws Exception {
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        JobSeeds.serveVersion(server, VERSION);
        JobSeeds.serveImage(server, FILE, VERSION, 1, 40, 30);
    }

    @Test
    public void versionLinkOpensTheCollectionAtThatVersion() throws Exception {
        serveVersions();
        MainActivity activity = opened("https://site-two.example/" + VERSION);
        ActivityFragment shown = shown(activity, CollectionHomeFragment.class, 10000);
        assertTrue(String.valueOf(shown), shown instanceof CollectionHomeFragment);
        assertEquals(VERSION, ((CollectionHomeFragment) shown).getFileInfo().name);
        assertEquals("2", ((TextView) activity.findViewById(R.id.info_banner_version)).getText().toString());
    }

    @Test
    public void fileLinkOpensTheViewerAtThatFile() throws Exception {
        serveVersions();
        MainActivity activity = opened("https://site-two.example/" + FILE);
        ActivityFragment shown = shown(activity, FilesViewerFragment.class, 10000);
        assertTrue(String.valueOf(shown), shown instanceof FilesViewerFragment);
        ViewPager[] pager = new ViewPager[1];
        JobSeeds.waitFor(() -> (pager[0] = activity.findViewById(R.id.view_pager)) != null
                && pager[0].getAdapter() != null && pager[0].getAdapter().getCount() == 1);
        assertEquals(1, pager[0].getAdapter().getCount());
    }
}
