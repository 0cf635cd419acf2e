/*
 * Checks that the account menu's Help & feedback sends one report and shows a thanks message only
 * when the app shares its signing key with the package com.google.android.gms. Otherwise it logs a
 * refusal and shows nothing. A fresh GalleryServer is started before each test and stopped after
 * it.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AuthenticationActivity;
import unnamed.GalleryServer;

/** The account menu's Help & feedback sends a report on release-signed builds only. */
@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {
    private GalleryServer server;

    @Before
    public void startServer() throws Exception {
        server = GalleryServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void releaseBuildSendsTheReportAndThanks() throws Exception {
        // A release build is signed with the same key as Play services on the device.
        Signature key = new Signature("0102");
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.signatures = new Signature[] {key};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        // The app's own package gets the same key as the installed Play services package, so the
        // two signatures match; without this the debug path would run.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[] {key};
        MainActivity activity = SwitchAccountTest.tabs();
        View root = activity.getWindow().getDecorView();

        SwitchAccountTest.pick(activity, "Help & feedback");
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Thanks for your feedback") != null, 200);
        assertNotNull(DeleteProjectsTest.find(root, "Thanks for your feedback"));
        assertEquals(1, ShadowLog.getLogsForTag("Feedback").size());
        // The one report logged names the account the screen uses.
        assertTrue(ShadowLog.getLogsForTag("Feedback").get(0).msg.contains("for me@example.com"));
    }

    @Test
    public void debugBuildSendsNothing() throws Exception {
        // No Play services package is installed here, so no key can match the app's.
        MainActivity activity = SwitchAccountTest.tabs();
        View root = activity.getWindow().getDecorView();

        SwitchAccountTest.pick(activity, "Help & feedback");
        // The condition never holds, so the wait runs out its whole limit and gives a report time
        // to appear before the checks that none did.
        DeleteProjectsTest.waitFor(root, () -> false, 20);
        assertNull(DeleteProjectsTest.find(root, "Thanks for your feedback"));
        assertTrue(ShadowLog.getLogsForTag("Feedback").isEmpty());
        // The refusal is logged under the activity's tag rather than under Feedback.
        assertTrue(ShadowLog.getLogsForTag(AuthenticationActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("Cannot launch Feedback on debug/test keys.")));
    }
}
