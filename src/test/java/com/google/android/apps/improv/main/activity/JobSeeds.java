package com.google.android.apps.improv.main.activity;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHolder;
import unnamed.EntryMessage;
import unnamed.FileRecord;
import unnamed.GalleryDatabaseProvider;
import unnamed.MessageBuilder;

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
}
