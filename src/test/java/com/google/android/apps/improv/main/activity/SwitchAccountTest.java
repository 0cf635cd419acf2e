package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project;
import unnamed.Project2;
import unnamed.ProjectType;
import unnamed.R;

/** The account menu switches to the other device account; a removed account signs out. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {
    private GalleryServer server;
    private GalleryDatabase db;

    @After
    public void stopServer() {
        server.stop();
    }

    /** MainActivity signed in as me@example.com (other@example.com on the device too), showing the cached "Alpha" tab. */
    static MainActivity tabs() throws Exception {
        GalleryDatabase db = JobSeeds.database();
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = "projects/a";
        p.instance.title = "Alpha";
        Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao()
                .insertProjects(Collections.singletonList(new Project(p.build(), ProjectType.OWNED)))).get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = JobSeeds.tabs(activity);
        // Added once the tabs screen is up: Robolectric hands the menu the device's accounts at once,
        // not posted as Android does, so the menu would otherwise select the first one before the
        // screen listens for the signed-in account.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("other@example.com", "com.google"));
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Alpha") != null, 200);
        assertNotNull(DeleteProjectsTest.find(root, "Alpha"));
        return activity;
    }

    /** Taps the account disc in the toolbar, once shown, and then the menu row with the given text. */
    static void pick(MainActivity activity, String row) throws Exception {
        View root = activity.getWindow().getDecorView();
        DeleteProjectsTest.waitFor(root, () -> activity.findViewById(R.id.selected_account_disc) != null, 200);
        activity.findViewById(R.id.selected_account_disc).performClick();
        View menu = ShadowAlertDialog.getLatestDialog().getWindow().getDecorView();
        DeleteProjectsTest.waitFor(menu, () -> DeleteProjectsTest.find(menu, row) != null, 50);
        DeleteProjectsTest.find(menu, row).performClick();
    }

    private static Project2 serverProject(String name, String title, String owner) {
        MessageBuilder<Project2> p = Project2.DEFAULT_INSTANCE.createBuilder();
        p.instance.name = name;
        p.instance.title = title;
        p.instance.ownerEmail = owner;
        return p.build();
    }

    private boolean cached(String name) throws Exception {
        return !Executors.newSingleThreadExecutor().submit(() -> db.getProjectDao().findProjects(name)).get().isEmpty();
    }

    @Test
    public void pickingAnotherAccountSwitchesAndClearsTheCache() throws Exception {
        server = GalleryServer.start();
        server.projects.projects.put("projects/b", serverProject("projects/b", "Beta", "other@example.com"));
        server.projects.projects.put("projects/c", serverProject("projects/c", "Gamma", "me@example.com"));
        db = JobSeeds.database();
        MainActivity activity = tabs();
        View root = activity.getWindow().getDecorView();

        // The menu's rows show each account's name over its address.
        pick(activity, "other@example.com\nother@example.com");
        // The tabs reload from the server as the new account: its project replaces the old cache.
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Beta") != null, 500);
        assertNotNull(DeleteProjectsTest.find(root, "Beta"));
        assertEquals(null, DeleteProjectsTest.find(root, "Alpha"));
        assertEquals(null, DeleteProjectsTest.find(root, "Gamma"));
        assertEquals("other@example.com", activity.accountProvider.getAccountName());
        assertFalse(cached("projects/a"));
        // The new user is loaded from the server (comments are authored as them).
        DeleteProjectsTest.waitFor(root, () -> MainActivity.currentAccount.get() != null, 200);
        assertEquals("other@example.com", MainActivity.currentAccount.get().title);
    }

    @Test
    public void removingTheCurrentAccountMovesToTheOtherOne() throws Exception {
        server = GalleryServer.start();
        server.projects.projects.put("projects/b", serverProject("projects/b", "Beta", "other@example.com"));
        db = JobSeeds.database();
        MainActivity activity = tabs();

        AccountManager.get(activity).removeAccountExplicitly(new Account("me@example.com", "com.google"));
        View root = activity.getWindow().getDecorView();
        // The user is told; the menu's model then selects the remaining account, which is switched to.
        DeleteProjectsTest.waitFor(root, () -> DeleteProjectsTest.find(root, "Beta") != null, 500);
        assertEquals(null, DeleteProjectsTest.find(root, "Alpha"));
        assertEquals(activity.getString(R.string.signed_out_message), ShadowToast.getTextOfLatestToast());
        assertEquals("other@example.com", activity.accountProvider.getAccountName());
        assertFalse(cached("projects/a"));
    }
}
