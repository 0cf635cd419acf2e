/*
 * Exercises the gallery database through its DAOs under Robolectric. open builds a GalleryDatabase
 * through the provider each time it is called, and successive calls reach the same stored data,
 * which the reopen test relies on. Queries and writes run on a worker thread through offMain. The
 * factories below fill fixed placeholder fields so each test sets only the names, titles and types
 * it checks. The tests cover paging and invalidation of the owned-projects query, replacing and
 * deleting by type, removing a version's files with it, observer timing around a transaction,
 * schema checks on reopen, and the order of observed collaborator lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.android.apps.common.inject.ApplicationModule;
import com.google.android.apps.common.inject.ApplicationModule_ProvideContextFactory;
import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The app's database (schema 17), built by GalleryDatabaseProvider, through its own DAOs. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDatabaseTest {

    /**
     * Wraps the application in an ApplicationModule so the generated context factory can supply
     * it, then asks GalleryDatabaseProvider for the database with a new DatabaseHolder on each
     * call; the result is cast to GalleryDatabase.
     */
    private static GalleryDatabase open() {
        ApplicationModule module = new ApplicationModule(RuntimeEnvironment.getApplication());
        return (GalleryDatabase) new GalleryDatabaseProvider(new DatabaseHolder(),
                new ApplicationModule_ProvideContextFactory(module)).a();
    }

    /** The provider's database refuses work on the main thread, where the test runs. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        try {
            // Each call makes its own single-thread executor and blocks on get, so the work has
            // finished or thrown before the caller continues.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            // get wraps whatever the work threw. A failed JUnit assertion is an AssertionError,
            // which is an Error, so rethrowing it unwrapped makes a failed check inside offMain
            // fail the test just as it would on the calling thread.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            // Anything else is rethrown as it is, so a caller such as the schema test can catch
            // IllegalStateException directly instead of ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    /**
     * The same name and title go into both the proto message and the entity. The last constructor
     * argument becomes displayName, which titles reads back, and the type decides which typed
     * query the row shows up in.
     */
    private static Project project(String name, String title, ProjectType type) {
        MessageBuilder<Project2> builder = Project2.DEFAULT_INSTANCE.createBuilder();
        builder.instance.name = name;
        builder.instance.title = title;
        return new Project(builder.build(), type, name, title);
    }

    /**
     * Apart from its name, every version made here has the same fixed fields; file rows refer to a
     * version by this name.
     */
    private static VersionEntity version(String name) {
        return new VersionEntity(EntryMessage.DEFAULT_INSTANCE, name, 1, "projects/p", "collections/c", 0, "v1", null);
    }

    /**
     * The second argument ties the file to a version by name; the deletion test depends on that
     * tie.
     */
    private static FileRecord file(String name, String versionName) {
        return new FileRecord(EntryMessage.DEFAULT_INSTANCE, "image/png", name, versionName, "shot.png", 0);
    }

    /**
     * The email goes into a ProjectMetadata title, and that message becomes the collaborator's
     * kind. The collaborator test expects displayName and ProtoUtils.getDisplayName to both come
     * back as this email.
     */
    private static Collaborator collaborator(String name, String email, PermissionLevel level, long timestamp) {
        MessageBuilder<ProjectMetadata> user = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        user.instance.title = email;
        MessageBuilder<Collaborator2> builder = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        builder.instance.name = name;
        builder.instance.permissionLevel = level.getNumber();
        builder.instance.kindCase = 2;
        builder.instance.kind = user.build();
        return new Collaborator(builder.build(), "projects/p", timestamp);
    }

    /**
     * Keeps query order, so assertions compare readable titles position by position.
     */
    private static List<String> titles(List<Project> projects) {
        List<String> titles = new ArrayList<>();
        for (Project project : projects) {
            titles.add(project.displayName);
        }
        return titles;
    }

    @Test
    public void projectsAreReadBackPagedAndSingly() throws Exception {
        GalleryDatabase db = open();
        ProjectDao dao = db.getProjectDao();
        Project beta = project("projects/b", "Beta", ProjectType.OWNED);
        // The one-slot array lets the lambda hand the query back out, since a lambda may capture
        // only effectively final locals; the invalidation checks below then run on the test
        // thread.
        @SuppressWarnings("unchecked")
        CursorListQuery<Project>[] owned = new CursorListQuery[1];
        List<String> page = offMain(() -> {
            dao.insertProjects(Arrays.asList(project("projects/g", "Gamma", ProjectType.OWNED), beta,
                    project("projects/a", "Alpha", ProjectType.OWNED), project("projects/s", "Shared", ProjectType.SHARED)));
            // A lookup by name returns just the matching row, equal to the object that was
            // inserted.
            assertEquals(Collections.singletonList(beta), dao.findProjects("projects/b"));
            // Three of the four inserted rows are OWNED, so the SHARED row is left out of the
            // count.
            owned[0] = (CursorListQuery<Project>) dao.getOwnedProjects().create();
            assertEquals(3, owned[0].countItems());
            // loadRange(1, 2) starts at position 1 and takes two rows. The owned rows come back
            // ordered Alpha, Beta, Gamma even though Gamma was inserted first, so the result is
            // Beta and Gamma.
            return titles(owned[0].loadRange(1, 2));
        });
        assertEquals(Arrays.asList("Beta", "Gamma"), page);
        // Nothing has been written since the source was created, so it is still valid.
        assertFalse(owned[0].isInvalid());
        // An insert into the projects table after the source was created marks the source invalid,
        // which is how a list built on it learns to reload.
        offMain(() -> { dao.insertProjects(Collections.singletonList(project("projects/d", "Delta", ProjectType.OWNED))); return null; });
        assertTrue(owned[0].isInvalid());
    }

    @Test
    public void replacingATypeKeepsTheOtherTypesAndDeletingMatchesNameAndType() throws Exception {
        ProjectDao dao = open().getProjectDao();
        // replaceProjects returns 2 because both OWNED rows are removed. The SHARED row named
        // projects/a survives although an OWNED row had the same name, so rows are told apart by
        // name and type together.
        int replaced = offMain(() -> {
            dao.insertProjects(Arrays.asList(project("projects/a", "Alpha", ProjectType.OWNED),
                    project("projects/b", "Beta", ProjectType.OWNED), project("projects/a", "Alpha", ProjectType.SHARED)));
            int n = dao.replaceProjects(ProjectType.OWNED, Collections.singletonList(project("projects/c", "Gamma", ProjectType.OWNED)));
            // Removes only the SHARED projects/a; the shared count checked below then drops to
            // zero.
            dao.deleteNonMemberProjects("projects/a", ProjectType.SHARED);
            return n;
        });
        assertEquals(2, replaced);
        // Only the replacement is left among owned projects; asking for 10 rows from 0 returns
        // just the one that exists.
        assertEquals(Collections.singletonList("Gamma"),
                offMain(() -> titles(((CursorListQuery<Project>) dao.getOwnedProjects().create()).loadRange(0, 10))));
        assertEquals(0, (int) offMain(() -> ((CursorListQuery<Project>) dao.getSharedProjects().create()).countItems()));
    }

    @Test
    public void deletingAVersionDeletesItsFiles() throws Exception {
        GalleryDatabase db = open();
        FileDao files = db.getFileDao();
        List<Integer> counts = offMain(() -> {
            db.getVersionDao().insertAll(Arrays.asList(version("versions/1"), version("versions/2")));
            files.insertFiles(Arrays.asList(file("files/1", "versions/1"), file("files/2", "versions/2")));
            // A newly built entity with the same name is enough to match and delete the stored
            // version.
            db.getVersionDao().deleteAll(Collections.singletonList(version("versions/1")));
            // countFilesByName counts the files of a version.
            return Arrays.asList(files.countFilesByName("versions/1"), files.countFilesByName("versions/2"));
        });
        // The deleted version's file is gone, and the other version's file is untouched.
        assertEquals(Arrays.asList(0, 1), counts);
    }

    @Test
    public void filesObserverIsToldOfACommittedInsertOnly() throws Exception {
        GalleryDatabase db = open();
        // Synchronized because the observer callback and the test thread both touch this list.
        List<Set<String>> told = Collections.synchronizedList(new ArrayList<>());
        // Snapshot of what the observer had reported before the transaction committed.
        List<Set<String>> toldInside = new ArrayList<>();
        offMain(() -> {
            db.getVersionDao().insertAll(Collections.singletonList(version("versions/1")));
            // ThreadUtils serves as the observer base and takes the names of the tables to watch.
            // Only Files is watched, so the Versions insert on the next line must produce no
            // callback.
            db.invalidationTracker.addObserver(new ThreadUtils(new String[]{"Files"}) {
                @Override
                public void onTablesInvalidated(Set<String> tables) {
                    told.add(tables);
                }
            });
            // A Versions write made after registration. The single notification the final
            // assertion expects shows that it is not reported to an observer that watches only
            // Files.
            db.getVersionDao().insertAll(Collections.singletonList(version("versions/2")));
            db.beginTransaction();
            try {
                db.getFileDao().insertFiles(Collections.singletonList(file("files/1", "versions/1")));
                // The file insert is not committed yet, so this snapshot must still be empty.
                toldInside.addAll(told);
                db.setTransactionSuccessful();
            } finally {
                // The commit is what leads to the one Files notification.
                db.endTransaction();
            }
            return null;
        });
        assertTrue(toldInside.isEmpty());
        assertEquals(Collections.singletonList(Collections.singleton("Files")), told);
    }

    @Test
    public void schemaValidatesOnReopenAndADroppedIndexFailsIt() throws Exception {
        GalleryDatabase first = open();
        offMain(() -> { first.getProjectDao().insertProjects(Collections.singletonList(project("projects/a", "Alpha", ProjectType.RECENT))); return null; });
        // Closing the helper releases the file so that the next open checks the schema against
        // what is stored.
        first.openHelper.close();

        GalleryDatabase second = open();
        // Reads back the row written through the first instance, so data outlives the reopen.
        assertEquals("Alpha", offMain(() -> second.getProjectDao().getFirstProject()).displayName);
        second.openHelper.close();

        String path = RuntimeEnvironment.getApplication().getDatabasePath("gallery_db").getPath();
        // Goes around the DAOs with a plain SQLiteDatabase to alter the stored schema by removing
        // an index that the database expects.
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP INDEX index_Projects_type");
        raw.close();
        try {
            // Opening and the first query both run inside offMain, so whichever of them finds the
            // mismatch, its IllegalStateException reaches the catch unwrapped.
            offMain(() -> open().getProjectDao().getFirstProject());
            fail("schema without its index was accepted");
        } catch (IllegalStateException e) {
            // The exception message must name the missing index; it is also passed as the
            // assertion message so that a failure shows it.
            assertTrue(e.getMessage(), e.getMessage().contains("index_Projects_type"));
        }
    }

    @Test
    public void collaboratorsAreObservedOwnerFirstAndReadBackFromTheirMessage() throws Exception {
        GalleryDatabase db = open();
        List<List<Collaborator>> lists = Collections.synchronizedList(new ArrayList<>());
        // The observer is registered before any insert, so every list the query emits is recorded.
        db.getFlowDao().loadCollaborators("projects/p").observeForever(lists::add);
        offMain(() -> {
            db.getFlowDao().insertCollaborators(Arrays.asList(
                    collaborator("c/1", "ann@example.com", PermissionLevel.VIEWER, 1),
                    collaborator("c/2", "bob@example.com", PermissionLevel.OWNER, 2)));
            return null;
        });
        // Emissions reach the observer only when Robolectric's main looper is idled. The loop
        // waits up to about five seconds (500 × 10 ms) for a list holding both collaborators.
        for (int i = 0; i < 500 && (lists.isEmpty() || lists.get(lists.size() - 1).size() < 2); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<Collaborator> last = lists.get(lists.size() - 1);
        // The owner comes first although it was inserted second.
        assertEquals("bob@example.com", last.get(0).displayName);
        // The permission level comes back as the enum value from the stored number.
        assertEquals(PermissionLevel.VIEWER, last.get(1).permissionLevel);
        // The email is also read back from the stored proto, so the whole message survives
        // storage.
        assertEquals("ann@example.com", ProtoUtils.getDisplayName(last.get(1).proto));
    }
}
