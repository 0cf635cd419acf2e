/*
 * Exercises UploadActivity as the target of share intents, against a local GalleryServer and an
 * upload service built by JobSeeds. Setup adds a signed-in account, grants storage permission with
 * mounted external storage, and renders a small PNG that each test writes into the cache as the
 * shared file. The tests cover refusing text, retrying after a refused permission, uploading into
 * an existing collection picked from the lists, and creating a project whose new collection takes
 * the images and is then named. An upload is recognised by a server file whose stored media equals
 * the PNG's bytes.
 */
package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.apps.improv.main.widget.EditTextSwitcher;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertDialog2;
import unnamed.Asset;
import unnamed.Document;
import unnamed.FileWrapper;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.NameInputDialogFragment;
import unnamed.Node;
import unnamed.Project2;
import unnamed.ProjectNamingFragment;
import unnamed.R;
import unnamed.RawIteration;
import unnamed.UploadRequest;

/** The share target: only images are taken in; they are copied and uploaded into a collection the user picks or names. */
@RunWith(RobolectricTestRunner.class)
public class ShareTargetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private GalleryServer server;
    /**
     * Every shared file holds these bytes, and uploadedInto matches server media against them, so
     * a server file counts as the upload only if its content is exactly this PNG.
     */
    private byte[] png;
    /**
     * activity and root are set by share(), so row and uploadedInto may only be called after it.
     */
    private UploadActivity activity;
    private View root;

    @Before
    public void signedInWithAnImage() throws Exception {
        server = GalleryServer.start();
        shadowOf(AccountManager.get(app)).addAccount(new Account("me@example.com", "com.google"));
        // commit() writes synchronously, so the current account is stored before any activity
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("CURRENT_ACCOUNT_NAME", "me@example.com").commit();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A tiny 8 x 6 image keeps encoding cheap; only byte equality is checked later, so the
        // content does not matter.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void share(Intent intent) {
        // setup() runs the activity through create, start and resume, so the intent is handled by
        // the time share returns; textIsRefusedWithAToast relies on this to see isFinishing at
        // once.
        activity = Robolectric.buildActivity(UploadActivity.class, intent).setup().get();
        root = activity.getWindow().getDecorView();
    }

    private Uri image(String name) throws IOException {
        File file = new File(app.getCacheDir(), name);
        // Writes the PNG into the app's cache so the file Uri points at real bytes the activity
        // can read.
        Files.write(file.toPath(), png);
        return Uri.fromFile(file);
    }

    /** The list row that shows the text (a row carries its item under tag R.id.view_holder_item). */
    private View row(String text) throws InterruptedException {
        waitFor(root, () -> find(root, text) != null, 300);
        View row = find(root, text);
        // Climbs from the text view to the nearest ancestor carrying the item tag, which is the
        // row that performClick and getTag are used on.
        while (row.getTag(R.id.view_holder_item) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Waits for the server to hold the shared image as a file of the version under the name, and
     * answers that file.
     */
    private Document uploadedInto(String version, String name) throws InterruptedException {
        Supplier<Document> uploaded = () -> {
            // The map is read under its own lock, so the stream does not walk it while it changes.
            synchronized (server.designs.files) {
                // A file matches when its slug equals the name and the media it points at holds
                // exactly the PNG. The media key is the asset path with everything up to the last
                // /media/ removed; for example, a path ending in /media/abc looks up key abc.
                return server.designs.files.values().stream().filter(f -> f.slug.equals(name) && Arrays.equals(png,
                        server.media.get(((Asset) f.kindValue).path.replaceFirst(".*/media/", "")))).findFirst().orElse(null);
            }
        };
        waitFor(root, () -> uploaded.get() != null, 300);
        assertNotNull(name, uploaded.get());
        // The file's parent must be the version the upload was meant for, not just any version.
        assertEquals(version, uploaded.get().parentId);
        return uploaded.get();
    }

    @Test
    public void textIsRefusedWithAToast() {
        // A text/plain share with EXTRA_TEXT must be turned down before any screen, finishing at
        // once with the unsupported toast.
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello"));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.error_upload_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStorageShowsRetryWhichAsksOnceMore() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image("sketch.png")));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permission answer is fed in by hand, since Robolectric records the request but
        // answers nothing on its own.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        // Refused, the list is not asked for again until the user taps Retry.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        JobSeeds.tap(root, "Retry");
        // Tapping Retry records a fresh request, a different object from the refused one.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void sharedImageGoesIntoAPickedCollection() throws Exception {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        project.instance.title = "Moodboard";
        project.instance.ownerEmail = "me@example.com";
        server.projects.projects.put("projects/p", project.build());
        JobSeeds.serveCollection(server, "Sketches");
        MessageBuilder<Asset> image = Asset.DEFAULT_INSTANCE.createBuilder();
        image.instance.name = "files/f";
        image.instance.path = server.url("media/cover");
        MessageBuilder<Document> cover = Document.DEFAULT_INSTANCE.createBuilder();
        cover.instance.title = "files/f";
        cover.instance.kind = 16;
        cover.instance.kindValue = image.build();
        // parentId ties this existing file to versions/1, the version the upload must target, and
        // revision 3 is the value the new file must come after.
        cover.instance.parentId = "versions/1";
        cover.instance.revision = 3;
        server.designs.files.put("files/f", cover.build());

        share(new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image("sketch.png")));
        // Picking the project lists its collections, whose row is then found by its title.
        row("Moodboard").performClick();
        // A collection's row takes taps once its latest version's files are in (UploadAdapter).
        View sketches = row("Sketches");
        // Polls the row found above, because the click that follows must land after its item has
        // its files.
        waitFor(root, () -> ((FileWrapper) sketches.getTag(R.id.view_holder_item)).getRelatedFiles() != null, 300);
        sketches.performClick();

        // The copy (request 3003) goes to the upload service; the screen closes with a toast.
        UploadRequest request = (UploadRequest) JobSeeds.runUploads(JobSeeds.uploadService())[0];
        assertEquals("versions/1", request.versionName);
        // The shared file is copied, under its own name, into Uploads in the app's external files
        // directory, and that copy's Uri is what is sent, not the cache file.
        assertEquals(Uri.fromFile(new File(app.getExternalFilesDir(null), "Uploads/sketch.png")), request.url);
        assertTrue(activity.isFinishing());
        assertEquals("Uploading to Sketches", ShadowToast.getTextOfLatestToast());
        // Created under its name, ranked after the collection's last file.
        assertEquals(4, uploadedInto("versions/1", "sketch.png").revision);
    }

    /**
     * Uses the framework's ViewAnimator code, as the rename tests do, because the new collection's
     * title is edited through the same EditTextSwitcher.
     */
    @Test
    @Config(shadows = RenameProjectTest.FrameworkViewAnimator.class, instrumentedPackages = "com.google.android.apps.improv.main.widget")
    public void aNewProjectTakesTheImagesAndItsCollectionIsNamed() throws Exception {
        // The upload service is built before sharing and kept for runUploads later.
        ServiceController<GalleryUploadService> service = JobSeeds.uploadService();
        ArrayList<Uri> images = new ArrayList<>(Arrays.asList(image("sketch.png"), image("plan.png")));
        share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, images));
        // No projects exist on the server, so the empty-list message shows, and the create action
        // is used from there.
        waitFor(root, () -> find(root, "You have no projects yet") != null, 300);
        assertNotNull(find(root, "You have no projects yet"));
        shadowOf(activity).clickMenuItem(R.id.action_create_new);
        ShadowLooper.idleMainLooper();
        NameInputDialogFragment name = (NameInputDialogFragment) activity.cm().v("project_name_dialog");
        name.nameInput.setText("Trip");
        ((AlertDialog2) name.dialog).getPositiveButton().performClick();

        // Request 3001 creates the project with a collection and its first version, copies the images
        // and uploads them there, while it asks for the new collection's name.
        Parcelable[] requests = JobSeeds.runUploads(service);
        // The server held no projects, collections or versions before this, so the first entry of
        // each map is the one this flow created.
        Project2 trip = server.projects.projects.values().iterator().next();
        assertEquals("Trip", trip.title);
        Node collection = server.designs.collections.values().iterator().next();
        // Checks the chain of links: the collection names the project through subtitle, and the
        // version names the collection through label.
        assertEquals(trip.name, collection.subtitle);
        RawIteration version = server.designs.versions.values().iterator().next();
        assertEquals(collection.title, version.label);
        // Two requests reach the service, and the second one targets the newly created version.
        assertEquals(2, requests.length);
        assertEquals(version.id, ((UploadRequest) requests[1]).versionName);
        uploadedInto(version.id, "plan.png");
        uploadedInto(version.id, "sketch.png");
        waitFor(root, () -> activity.cm().v(ProjectNamingFragment.class.getSimpleName()) != null, 300);

        // Advances the main looper by 200 ms, so delayed main-thread work posted by the naming
        // screen has run before its title field is read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        EditText title = (EditText) ((EditTextSwitcher) root.findViewById(R.id.any_title)).getCurrentView();
        assertEquals("Untitled", title.getText().toString());
        title.setText("Beach");
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The name is sent to the server; once it is stored the share screen closes.
        waitFor(root, () -> activity.isFinishing(), 500);
        // collection.title is the collection's key in the server map, and the typed name is stored
        // in description, as in the collection rename test.
        assertEquals("Beach", server.designs.collections.get(collection.title).description);
        assertTrue(activity.isFinishing());
    }
}
