package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.LocalBroadcasts;
import unnamed.UploadRequest;

/** An upload runs in the foreground, its failure (no server) is reported, and stop ends the service. */
@RunWith(RobolectricTestRunner.class)
public class UploadServiceTest {
    @Test
    public void uploadFailsWithoutServerThenStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(app)).addAccount(new Account("tester@example.com", "com.google"));
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("CURRENT_ACCOUNT_NAME", "tester@example.com").commit();
        File image = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("ACTION_UPLOAD_STARTING");
        filter.addAction("ACTION_UPLOAD_COMPLETED");
        filter.addAction("ACTION_UPLOAD_STOPPED");
        LocalBroadcasts.getInstance(app).register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);

        UploadRequest request = new UploadRequest("projects/p", "versions/1", "versions/1", Uri.fromFile(image), 1, false);
        Intent start = new Intent(app, GalleryUploadService.class).setAction("ACTION_START_UPLOAD")
                .putExtra(GalleryUploadService.EXTRA_UPLOAD_REQUESTS, new UploadRequest[] {request});

        // Stopped while running: the stop action ends the foreground service.
        ServiceController<GalleryUploadService> stopped = Robolectric.buildService(GalleryUploadService.class, start);
        GalleryUploadService service = stopped.create().bind().startCommand(0, 1).get();
        assertEquals(87134, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("gallery_uploads_channel_id", shadowOf(service).getLastForegroundNotification().getChannelId());
        stopped.withIntent(new Intent("com.google.android.apps.improv.UploadService.ACTION_STOP")
                .putExtra(GalleryUploadService.EXTRA_PENDING_VERSION_NAME, "versions/1")).startCommand(0, 2);
        for (int i = 0; i < 50 && !shadowOf(service).isStoppedBySelf(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertEquals("ACTION_UPLOAD_STARTING", received.get(0).getAction());
        assertEquals(1, received.get(0).getIntExtra(GalleryUploadService.EXTRA_ACTIVE_UPLOADS_COUNT, -1));
        assertEquals("ACTION_UPLOAD_STOPPED", received.get(1).getAction());
        assertEquals(0, received.get(1).getIntExtra(GalleryUploadService.EXTRA_ACTIVE_UPLOADS_COUNT, -1));
        stopped.destroy();

        // Left to run: no server answers (after the retries), so the request is reported as failed.
        Robolectric.buildService(GalleryUploadService.class, start).create().bind().startCommand(0, 1);
        for (int i = 0; i < 1500 && received.size() < 4; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Intent failed = received.get(3);
        assertEquals("ACTION_UPLOAD_COMPLETED", failed.getAction());
        assertEquals(1, failed.getIntExtra(GalleryUploadService.EXTRA_FAILED_UPLOADS_COUNT, -1));
        assertArrayEquals(new UploadRequest[] {request},
                failed.getParcelableArrayExtra(GalleryUploadService.EXTRA_FAILED_UPLOAD_REQUESTS));
    }
}
