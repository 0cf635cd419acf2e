/*
 * Drives the collection screen's add dialog through both of its choices. The test makes a camera
 * activity resolvable, seeds the server with a project and collection, opens them and waits for
 * the toolbar action that opens the dialog. The camera choice first yields a permission request;
 * granting it starts the capture with a file-provider output Uri, and the test writes a JPEG
 * behind that Uri, returns success, drives the upload service and polls the server for a JPEG
 * named after the file. The picker choice must start a multi-select image request.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.GalleryServer;
import unnamed.R;

/**
 * The collection's add dialog takes a photo with the camera (600, after the permissions),
 * which is uploaded under the camera file's name, or starts the multi-image picker (610).
 */
@RunWith(RobolectricTestRunner.class)
public class AddImagesTest {
    /**
     * Started inside the test, after the camera activity is registered, and stopped after it.
     */
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the toolbar's "Add images", then the dialog's button; answers the activity that starts. */
    private static ShadowActivity.IntentForResult choose(Activity activity, String button) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_collection_info, 0);
        // Idling lets the menu action show its dialog before the dialog is searched.
        ShadowLooper.idleMainLooper();
        // Finds the button by its text in the latest dialog's view tree.
        DeleteProjectsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper();
        // Each call takes the next started activity off the shadow's list, so a later call sees
        // the one after it.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void aPhotoIsUploadedUnderItsCameraNameAndThePickerTakesSeveralImages() throws Exception {
        // Reports external storage as mounted, the state the app's external files directory used
        // below depends on.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers an activity for the image-capture intent, so a camera appears installed when
        // the app resolves that intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        server = GalleryServer.start();
        JobSeeds.serveProject(server, "Pro");
        JobSeeds.serveCollection(server, "Screens");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        ServiceController<GalleryUploadService> service = JobSeeds.uploadService();
        JobSeeds.tap(root, "Pro");
        JobSeeds.tap(root, "Screens");
        waitFor(root, () -> {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            return toolbar != null && toolbar.getMenu().findItem(R.id.action_collection_info) != null
                    && toolbar.getMenu().findItem(R.id.action_collection_info).isVisible();
        }, 300);

        // Without the permissions the camera button asks for them (request 20); granting starts the capture.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                choose(activity, "Take a photo").intent.getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        // Only the low 16 bits are compared, so bits added above the request code do not break the
        // check; the same holds for 600 and 610 below.
        assertEquals(20, ask.requestCode & 0xffff);
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED for each permission.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[ask.requestedPermissions.length]);
        // The capture follows the permission request among the started activities, so this call
        // returns it.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(600, capture.requestCode & 0xffff);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.google.android.apps.improv.fileprovider", output.getAuthority());
        assertTrue(output.getPath(), output.getPath().matches("/captures/IMG_\\d{8}_\\d{6}\\.jpg"));

        // The camera writes its photo behind the output; the app uploads a copy under the photo's name.
        String name = output.getLastPathSegment();
        // Mirrors the Uri's captures path in the app's external files directory; an 8 by 6 black
        // image is enough for a valid JPEG.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Captures/" + name));
        // No data intent is passed, so the upload can come only from the written file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        JobSeeds.runUploads(service);
        // The upload reaches the server asynchronously, hence the polling before the assertion.
        waitFor(root, () -> holds(server, name), 300);
        assertTrue(name, holds(server, name));

        ShadowActivity.IntentForResult pick = choose(activity, "Choose images");
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(610, pick.requestCode & 0xffff);
    }

    /**
     * Reads the files map under its lock so the check does not race the server storing the upload;
     * only a JPEG whose slug equals the camera file name counts.
     */
    private static boolean holds(GalleryServer server, String name) {
        synchronized (server.designs.files) {
            return server.designs.files.values().stream().anyMatch(f -> f.slug.equals(name) && f.mimeType.equals("image/jpeg"));
        }
    }
}
