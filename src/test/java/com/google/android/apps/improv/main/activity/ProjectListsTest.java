package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Arrays;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectListFragment;
import unnamed.ProjectType;

/** A project list shows the fresh cached projects of its type, through the app's own component. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListsTest {
    private static Project project(String name, String title, ProjectType type) {
        MessageBuilder<Project2> builder = Project2.DEFAULT_INSTANCE.createBuilder();
        builder.instance.name = name;
        builder.instance.title = title;
        // Stored just now, so the list shows the cache without a refresh (which needs a sign-in).
        return new Project(builder.build(), type);
    }

    @Test
    public void ownedListShowsOnlyOwnedProjects() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Arrays.asList(project("projects/a", "Alpha", ProjectType.OWNED),
                        project("projects/b", "Beta", ProjectType.SHARED)))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.cm().beginTransaction().replace(2131427750, ProjectListFragment.newInstance(ProjectType.OWNED)).commitNow();
        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(2131428104);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView title = list.getChildAt(0).findViewById(unnamed.R.id.title);
        assertEquals("Alpha", title.getText().toString());
    }
}
