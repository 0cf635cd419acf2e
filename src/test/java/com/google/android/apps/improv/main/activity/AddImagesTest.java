package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CollectionHomeFragment;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.UploadTargetDialog;

/** The collection's add dialog starts the camera (600, after the permissions) or the multi-image picker (610). */
@RunWith(RobolectricTestRunner.class)
public class AddImagesTest {
    private static ShadowActivity.IntentForResult choose(MainActivity activity, CollectionHomeFragment home, int button) {
        home.ag(new RoboMenuItem(2131427442));
        ShadowLooper.idleMainLooper();
        UploadTargetDialog dialog = (UploadTargetDialog) home.L().findFragmentByTag(UploadTargetDialog.class.getSimpleName());
        dialog.dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void cameraAndPickerStartWithTheirRequests() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> collection = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        collection.instance.name = "versions/1";
        collection.instance.folderName = "collections/c";

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CollectionHomeFragment home = (CollectionHomeFragment) FragmentUtils.newFileFragment(
                new ProjectWrapper(project.build(), Collections.emptyList()), new FileWrapper(collection.build()), null);
        activity.cm().beginTransaction().replace(2131427750, home).commitNow();

        // Without the permissions the camera button asks for them (request 20); granting starts the capture.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                choose(activity, home, R.id.save_locally_button).intent.getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(20, ask.requestCode & 0xffff);
        assertTrue(Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[ask.requestedPermissions.length]);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(600, capture.requestCode & 0xffff);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.google.android.apps.improv.fileprovider", output.getAuthority());
        assertTrue(output.getPath(), output.getPath().matches("/captures/IMG_\\d{8}_\\d{6}\\.jpg"));

        ShadowActivity.IntentForResult pick = choose(activity, home, R.id.open_as_button);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        assertEquals(610, pick.requestCode & 0xffff);
    }
}
