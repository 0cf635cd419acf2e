package com.google.android.apps.improv.main.activity;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CountInfo;
import unnamed.DatabaseHolder;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.GalleryServer;
import unnamed.GalleryDatabaseProvider;
import unnamed.MessageBuilder;
import unnamed.Node;
import unnamed.RawIteration;

/** What the job tests seed their screens with: the app's database file and stored rows. */
final class JobSeeds {
    private JobSeeds() {}

    /** The app's database, built by its own provider on the same file the component opens. */
    static GalleryDatabase database() {
        ApplicationModule module = new ApplicationModule(RuntimeEnvironment.getApplication());
        return (GalleryDatabase) new GalleryDatabaseProvider(new DatabaseHolder(),
                new ApplicationModule_ProvideContextFactory(module)).a();
    }

    /** A PNG file of the version, stored just now. */
    static FileRecord image(String name, String versionName) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.fileName = name;
        file.instance.displayName = name;
        file.instance.mimeType = "image/png";
        return new FileRecord(file.build(), versionName, null, System.currentTimeMillis());
    }

    /** Signs the device account me@example.com in, as the account menu would. */
    static void signIn(MainActivity activity) {
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@example.com", "com.google"));
        activity.accountProvider.setAccountName("me@example.com");
    }

    /** Runs the main looper until the condition holds, or about six seconds have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Serves collection "collections/c" of project "projects/p" with the title, and its one version "versions/1" of one file. */
    static void serveCollection(GalleryServer server, String title) {
        MessageBuilder<Node> collection = Node.DEFAULT_INSTANCE.createBuilder();
        collection.instance.title = "collections/c";
        collection.instance.description = title;
        collection.instance.subtitle = "projects/p";
        server.designs.collections.put("collections/c", collection.build());
        MessageBuilder<CountInfo> number = CountInfo.DEFAULT_INSTANCE.createBuilder();
        number.instance.count = 1;
        MessageBuilder<RawIteration> version = RawIteration.DEFAULT_INSTANCE.createBuilder();
        version.instance.id = "versions/1";
        version.instance.label = "collections/c";
        version.instance.projectId = "projects/p";
        version.instance.title = title;
        version.instance.count = number.build();
        server.designs.versions.put("versions/1", version.build());
    }
}
