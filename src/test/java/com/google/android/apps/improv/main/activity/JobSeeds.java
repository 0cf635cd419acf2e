package com.google.android.apps.improv.main.activity;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.google.android.apps.improv.roomdb.GalleryDatabase;
import com.google.android.apps.improv.service.upload.GalleryUploadService;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AccountTabsFragment;
import unnamed.Asset;
import unnamed.Collaborator2;
import unnamed.CountInfo;
import unnamed.Document;
import unnamed.DatabaseHolder;
import unnamed.GalleryServer;
import unnamed.GalleryDatabaseProvider;
import unnamed.IterationSelectionDialog;
import unnamed.MessageBuilder;
import unnamed.Node;
import unnamed.Project2;
import unnamed.ProjectMetadata;
import unnamed.R;
import unnamed.RawIteration;
import unnamed.Size2;
import unnamed.Timestamp;

/** What the screen tests seed their screens with: the app's database file and stored rows. */
final class JobSeeds {
    private JobSeeds() {}

    /** The app's database, built by its own provider on the same file the component opens. */
    static GalleryDatabase database() {
        ApplicationModule module = new ApplicationModule(RuntimeEnvironment.getApplication());
        return (GalleryDatabase) new GalleryDatabaseProvider(new DatabaseHolder(),
                new ApplicationModule_ProvideContextFactory(module)).a();
    }

    /** Signs the device account me@example.com in, as the account menu would. */
    static void signIn(MainActivity activity) {
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.com", "com.google"));
        activity.accountProvider.setAccountName("me@example.com");
    }

    /** Runs the main looper until the condition holds, or about six seconds have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // The app's clock moves on as the wait does, so its delayed posts run as on a device.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Serves collection "collections/c" of project "projects/p" with the title, and its one version "versions/1" (number 1) of one file. */
    static void serveCollection(GalleryServer server, String title) {
        serveCollection(server, "collections/c", title, "versions/1");
    }

    /**
     * Serves the collection of project "projects/p" with the title, and its version of one file;
     * collections and versions list in the order served, the latest version first.
     */
    static void serveCollection(GalleryServer server, String name, String title, String versionName) {
        MessageBuilder<Node> collection = Node.DEFAULT_INSTANCE.createBuilder();
        collection.instance.title = name;
        collection.instance.description = title;
        collection.instance.subtitle = "projects/p";
        // Placed after the collections served before, as the server places a new one.
        Node served = server.designs.collections.get(name);
        collection.instance.index = served != null ? served.index : server.designs.collections.size();
        server.designs.collections.put(name, collection.build());
        MessageBuilder<CountInfo> number = CountInfo.DEFAULT_INSTANCE.createBuilder();
        number.instance.count = 1;
        MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
        version.instance.id = versionName;
        version.instance.label = name;
        version.instance.projectId = "projects/p";
        version.instance.title = title;
        version.instance.count = number.build();
        server.designs.addVersion(version.build());
    }

    /** Serves project "projects/p" with the title, owned by me@example.com, who is its owner collaborator. */
    static void serveProject(GalleryServer server, String title) {
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        project.instance.title = title;
        project.instance.ownerEmail = "me@example.com";
        server.projects.projects.put("projects/p", project.build());
        MessageBuilder<ProjectMetadata> me = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        me.instance.name = "me@example.com";
        me.instance.title = "me@example.com";
        me.instance.ownerEmail = "me@example.com";
        MessageBuilder<Collaborator2> owner = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        owner.instance.name = "projects/p/collaborators/me";
        owner.instance.projectId = "projects/p";
        owner.instance.permissionLevel = 3;
        owner.instance.kindCase = 2;
        owner.instance.kind = me.build();
        server.projects.collaborators.put(owner.instance.name, owner.build());
    }

    /** Serves a PNG file of the version (of project "projects/p") at the rank, its image a width x height PNG at media/<name>. */
    static void serveImage(GalleryServer server, String name, String versionName, int rank, int width, int height)
            throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        server.media.put(name, png.toByteArray());
        MessageBuilder<Asset> asset = Asset.DEFAULT_INSTANCE.createBuilder();
        asset.instance.name = name;
        asset.instance.path = server.url("media/" + name);
        // The server tells the image's size with the file.
        MessageBuilder<Size2> size = Size2.DEFAULT_INSTANCE.createBuilder();
        size.instance.width = width;
        size.instance.height = height;
        asset.instance.image = size.build();
        MessageBuilder<Timestamp> meta = Timestamp.DEFAULT_INSTANCE.createBuilder();
        meta.instance.source = "image/png";
        MessageBuilder<Document> file = Document.DEFAULT_INSTANCE.createBuilder();
        file.instance.title = name;
        file.instance.slug = name;
        file.instance.meta = meta.build();
        file.instance.parentId = versionName;
        file.instance.projectId = "projects/p";
        file.instance.revision = rank;
        file.instance.kind = 16;
        file.instance.kindValue = asset.build();
        server.designs.files.put(name, file.build());
    }

    /**
     * Starts MainActivity signed in as me@example.com on the tabs screen, which the app shows a
     * signed-in user; answers its window's root view.
     */
    static View tabs(MainActivity activity) {
        // As on a device, unbinding a service doesn't report it disconnected.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        signIn(activity);
        activity.cm().beginTransaction().replace(R.id.fragment_container, new AccountTabsFragment()).commitNow();
        return activity.getWindow().getDecorView();
    }

    /** Waits for a shown text, then taps the card, row or button that holds it, as a finger would. */
    static void tap(View root, String text) throws InterruptedException {
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, text) != null, 300);
        View view = DeleteProjectsTest.find(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Waits for the collection grid to show that many files, then taps the cell at the position. */
    static void tapFile(View root, int files, int position) throws InterruptedException {
        RecyclerView[] grid = new RecyclerView[1];
        DeleteProjectsTest.waitFor(root, () -> (grid[0] = root.findViewById(R.id.recycler_view)) != null
                && grid[0].getChildCount() == files, 300);
        grid[0].getChildAt(position).performClick();
    }

    /** A width x height PNG in the device's storage under the name, as a picker hands one over. */
    static Uri deviceImage(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }

    /**
     * Taps the toolbar item that opens the screen's add dialog, then its "Choose images" button, and
     * answers the picker that starts (request 610, several images at once) with the images.
     */
    static void pickImages(Activity activity, int menuItem, Uri... images) throws InterruptedException {
        Toolbar[] toolbar = new Toolbar[1];
        waitFor(() -> {
            toolbar[0] = activity.findViewById(R.id.toolbar);
            MenuItem add = toolbar[0] == null ? null : toolbar[0].getMenu().findItem(menuItem);
            return add != null && add.isVisible();
        });
        toolbar[0].getMenu().performIdentifierAction(menuItem, 0);
        ShadowLooper.idleMainLooper();
        DeleteProjectsTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose images").performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ClipData picked = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            picked.addItem(new ClipData.Item(images[i]));
        }
        Intent answer = new Intent();
        answer.setClipData(picked);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer);
    }

    /**
     * The app's upload service as Android runs one: a single service that the screens' bindService
     * reaches and that the uploads they start go to (runUploads delivers them). Made once signed in,
     * as it takes the account's client when created.
     */
    static ServiceController<GalleryUploadService> uploadService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<GalleryUploadService> service = Robolectric.buildService(GalleryUploadService.class).create();
        Intent bind = new Intent(app, GalleryUploadService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.get().onBind(bind));
        return service;
    }

    /**
     * Waits for the app to start an upload, hands it to the service and answers the requests it
     * carried. Binding shows as a plain start of the service, which is passed over.
     */
    static Parcelable[] runUploads(ServiceController<GalleryUploadService> service) throws InterruptedException {
        Intent[] start = new Intent[1];
        waitFor(() -> (start[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && "ACTION_START_UPLOAD".equals(start[0].getAction()));
        if (start[0] == null || !"ACTION_START_UPLOAD".equals(start[0].getAction())) {
            throw new AssertionError("The app started no upload");
        }
        service.withIntent(start[0]).startCommand(0, 1);
        return start[0].getParcelableArrayExtra(GalleryUploadService.EXTRA_UPLOAD_REQUESTS);
    }

    /** Serves a newer version of collection "collections/c", made now after its earlier ones. */
    static void serveVersion(GalleryServer server, String name) {
        MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
        version.instance.id = name;
        version.instance.label = "collections/c";
        version.instance.projectId = "projects/p";
        server.designs.addVersion(version.build());
    }

    /** Serves project "Pro" with collection "Screens": version 1 of file "files/a", then version 2 of "files/b" and "files/c". */
    static void serveTwoVersions(GalleryServer server) throws IOException {
        serveProject(server, "Pro");
        serveCollection(server, "Screens");
        serveVersion(server, "versions/2");
        serveImage(server, "files/a", "versions/1", 1, 40, 30);
        serveImage(server, "files/b", "versions/2", 1, 40, 30);
        serveImage(server, "files/c", "versions/2", 2, 40, 30);
    }

    /**
     * On the collection screen, taps "Versions" and, in the version list (a dialog in a window of its
     * own) once it shows that many versions, the version with the number; answers the list's rows as
     * shown.
     */
    static RecyclerView pickVersion(MainActivity activity, View root, int versions, String number)
            throws InterruptedException {
        tap(root, "Versions");
        IterationSelectionDialog[] list = new IterationSelectionDialog[1];
        DeleteProjectsTest.waitFor(root, () -> (list[0] = (IterationSelectionDialog) activity.cm()
                .findFragmentByTag("IterationSelectionDialog")) != null && list[0].view != null
                && ((RecyclerView) list[0].view.findViewById(R.id.recycler_view)).getChildCount() == versions, 300);
        tap(list[0].view, number);
        return list[0].view.findViewById(R.id.recycler_view);
    }

    /**
     * Taps the tabs screen's tab with the title and answers the project list it then shows (the
     * pager lays the other pages beside it, off screen).
     */
    static RecyclerView tab(View root, String title) throws InterruptedException {
        tap(root, title);
        RecyclerView[] list = new RecyclerView[1];
        DeleteProjectsTest.waitFor(root, () -> (list[0] = shownList(root)) != null, 300);
        return list[0];
    }

    private static RecyclerView shownList(View view) {
        if (view.getId() == R.id.recycler_view && view.getGlobalVisibleRect(new Rect())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = shownList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Starts the activity on the tabs screen, as tabs does, and opens project "Pro"'s collection "Screens"; answers the window's root view. */
    static View openScreens(MainActivity activity) throws InterruptedException {
        View root = tabs(activity);
        tap(root, "Pro");
        tap(root, "Screens");
        return root;
    }
}
