package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Collaborator;
import unnamed.Collaborator2;
import unnamed.EntryMessage;
import unnamed.FragmentUtils;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectMetadata;
import unnamed.ProjectWrapper;
import unnamed.R;
import unnamed.VersionEntity;

/** A project's home shows its stored collections and collaborators. */
@RunWith(RobolectricTestRunner.class)
public class ProjectHomeTest {
    private MainActivity activity;
    private ProjectWrapper project;

    private static VersionEntity version(String name, String collection, int position, String title) {
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = name;
        return new VersionEntity(file.build(), name, 1, "projects/p", collection, position, title, null);
    }

    private static Collaborator person(String name, String email, int level) {
        MessageBuilder<ProjectMetadata> user = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        user.instance.title = email;
        MessageBuilder<Collaborator2> collaborator = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        collaborator.instance.name = name;
        collaborator.instance.permissionLevel = level;
        collaborator.instance.kindCase = 2;
        collaborator.instance.kind = user.build();
        return new Collaborator(collaborator.build(), "projects/p", System.currentTimeMillis());
    }

    @Before
    public void seed() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getVersionDao().findIds(Arrays.asList(version("versions/1", "collections/a", 0, "Alpha"),
                    version("versions/2", "collections/b", 1, "Beta")));
            db.getFlowDao().insertCollaborators(Arrays.asList(
                    person("collaborators/o", "owner@example.com", 3), person("collaborators/e", "ed@example.com", 2)));
            return null;
        }).get();
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/p";
        p.instance.title = "Pro";
        project = new ProjectWrapper(p.build(), Collections.emptyList());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening a project needs a signed-in client (the visit is logged); the server can't be
        // reached here, so the screens show the fresh cache.
        JobSeeds.signIn(activity);
    }

    /** Polls until the list with the given id shows rows, then lays it out. */
    private RecyclerView listWithRows(int id) throws InterruptedException {
        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(id);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void gridShowsTheProjectsCollections() throws Exception {
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newProjectFragment(project, null)).commitNow();
        RecyclerView grid = listWithRows(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.project_title)).getText().toString());
    }

    @Test
    public void collaboratorsListShowsRoles() throws Exception {
        activity.cm().beginTransaction().replace(2131427750, FragmentUtils.newProjectFragment(project, null)).commitNow();
        // The screen opens from the project's collaborator strip.
        View strip = null;
        for (int i = 0; i < 200 && (strip == null || strip.getVisibility() != View.VISIBLE); i++) {
            ShadowLooper.idleMainLooper();
            strip = activity.findViewById(R.id.drawerCollaboratorsView);
            Thread.sleep(20);
        }
        strip.performClick();
        RecyclerView people = listWithRows(R.id.project_collaborators);
        assertEquals(2, people.getAdapter().getItemCount());
        View owner = people.getChildAt(0);
        assertEquals("owner@example.com", ((TextView) owner.findViewById(R.id.identifier)).getText().toString());
        assertEquals(View.VISIBLE, owner.findViewById(R.id.owner_label).getVisibility());
        assertEquals(View.GONE, people.getChildAt(1).findViewById(R.id.owner_label).getVisibility());
    }
}
