package com.google.android.apps.improv.main.activity;

import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.find;
import static com.google.android.apps.improv.main.activity.DeleteProjectsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import unnamed.Collaborator2;
import unnamed.GalleryServer;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectMetadata;
import unnamed.R;

/** The owner invites people, changes, removes them and hands the project over, and opens it to the organisation. */
@RunWith(RobolectricTestRunner.class)
public class CollaboratorsTest {
    private GalleryServer server;
    private View root;

    @After
    public void stopServer() {
        server.stop();
    }

    private void person(String email, int level) {
        MessageBuilder<ProjectMetadata> user = ProjectMetadata.DEFAULT_INSTANCE.createBuilder();
        user.instance.title = email;
        user.instance.ownerEmail = email;
        MessageBuilder<Collaborator2> c = Collaborator2.DEFAULT_INSTANCE.createBuilder();
        c.instance.name = "projects/p/collaborators/" + email;
        c.instance.projectId = "projects/p";
        c.instance.permissionLevel = level;
        c.instance.kindCase = 2;
        c.instance.kind = user.build();
        server.projects.collaborators.put(c.instance.name, c.build());
    }

    /**
     * The owner, a user of the organisation example.com, opens the collaborators of a project with
     * one viewer, closed to the rest of example.com: from the tabs screen, tapping the project and
     * its collaborator strip.
     */
    private RecyclerView openCollaborators() throws Exception {
        server = GalleryServer.start();
        server.projects.organisations.add("example.com");
        JobSeeds.serveProject(server, "Pro");
        MessageBuilder<Project2> p = server.projects.projects.get("projects/p").toBuilder();
        p.instance.permissionLevel = 4; // FORBIDDEN: closed to the rest of the organisation
        server.projects.projects.put("projects/p", p.build());
        person("vi@example.com", 1);
        // Signed in, the activity is recreated (as on rotation) and loads the current user; none
        // is loaded yet in this process.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        JobSeeds.signIn(controller.get());
        MainActivity.currentAccount.set(null);
        MainActivity activity = controller.recreate().get();
        root = JobSeeds.tabs(activity);
        waitFor(root, () -> MainActivity.currentAccount.get() != null, 600);
        JobSeeds.tap(root, "Pro");
        // The strip shows once the people are loaded; the owner's rights come with the permission check.
        waitFor(root, () -> {
            View strip = root.findViewById(R.id.drawerCollaboratorsView);
            return strip != null && strip.isShown()
                    && activity.<android.support.v7.widget.Toolbar>findViewById(R.id.toolbar).getMenu()
                            .findItem(R.id.action_rename_project).isVisible();
        }, 300);
        root.findViewById(R.id.drawerCollaboratorsView).performClick();
        waitFor(root, () -> find(root, "vi@example.com") != null, 300);
        return root.findViewById(R.id.project_collaborators);
    }

    /** Types the addresses into the chip input and taps the invite row. */
    private void invite(String... emails) throws InterruptedException {
        for (String email : emails) {
            waitFor(root, () -> findEditText(root.findViewById(R.id.recipient_chips)) != null, 300);
            EditText field = findEditText(root.findViewById(R.id.recipient_chips));
            field.setText(email);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }
        assertTrue(root.findViewById(R.id.invite_row).isEnabled());
        root.findViewById(R.id.invite_row).performClick();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the collaborators list showing the email (the invite field shows typed ones too). */
    private View listed(String email) {
        return find(root.findViewById(R.id.project_collaborators), email);
    }

    /** Opens the row's popup and taps the item with the given title. */
    private void choose(String email, String title) {
        View row = (View) listed(email).getParent().getParent();
        row.findViewById(R.id.menu_button).performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible() && title.contentEquals(menu.getItem(i).getTitle())) {
                assertTrue(menu.performIdentifierAction(menu.getItem(i).getItemId(), 0));
                return;
            }
        }
        throw new AssertionError("no item " + title);
    }

    private Collaborator2 stored(String email) {
        synchronized (server.projects.collaborators) {
            for (Collaborator2 c : server.projects.collaborators.values()) {
                if (((ProjectMetadata) c.kind).title.equals(email)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void ownerInvitesChangesAndRemovesPeople() throws Exception {
        openCollaborators();
        invite("co@example.com");
        waitFor(root, () -> stored("co@example.com") != null && listed("co@example.com") != null, 300);
        assertEquals(2, stored("co@example.com").permissionLevel);
        assertNotNull(listed("co@example.com"));

        choose("vi@example.com", "Editor");
        waitFor(root, () -> stored("vi@example.com").permissionLevel == 2, 300);
        assertEquals(2, stored("vi@example.com").permissionLevel);

        choose("co@example.com", "Remove");
        waitFor(root, () -> stored("co@example.com") == null && listed("co@example.com") == null, 300);
        assertNull(stored("co@example.com"));
        assertNull(listed("co@example.com"));

        // Making someone the owner asks first, then changes the project's owner on the server.
        choose("vi@example.com", "Make owner");
        assertEquals("me@example.com", server.projects.projects.get("projects/p").ownerEmail);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(root, () -> server.projects.projects.get("projects/p").ownerEmail.equals("vi@example.com"), 300);
        assertEquals("vi@example.com", server.projects.projects.get("projects/p").ownerEmail);
        // The project's collaborators are fetched again and the list marks the new owner.
        View newOwner = (View) listed("vi@example.com").getParent().getParent();
        waitFor(root, () -> newOwner.findViewById(R.id.owner_label).isShown(), 300);
        assertTrue(newOwner.findViewById(R.id.owner_label).isShown());
    }

    @Test
    public void anInviteOutsideTheOrganisationIsConfirmedFirst() throws Exception {
        openCollaborators();
        invite("ext@other.org");
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(confirm);
        assertNull(stored("ext@other.org"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(root, () -> listed("ext@other.org") != null, 300);
        assertNotNull(stored("ext@other.org"));
    }

    @Test
    public void theOrganisationSwitchOpensTheProjectToViewers() throws Exception {
        openCollaborators();
        // The signed-in user's organisation came with the current user: the switch offers it.
        Switch anyone = root.findViewById(R.id.collaborator_editable_toggle);
        assertTrue(anyone.isShown());
        assertEquals("Visible to everyone at Example.com", anyone.getText().toString());
        assertFalse(anyone.isChecked());
        anyone.performClick();
        waitFor(root, () -> server.projects.projects.get("projects/p").permissionLevel == 1 && anyone.isClickable(), 300);
        assertEquals(1, server.projects.projects.get("projects/p").permissionLevel);
        assertTrue(anyone.isChecked());
    }

    @Test
    public void aRefusedOrganisationSwitchTurnsBackAndCanBeTappedAgain() throws Exception {
        openCollaborators();
        server.projects.refuseOrganisationAccess = true;
        Switch anyone = root.findViewById(R.id.collaborator_editable_toggle);
        anyone.performClick();
        // The server refuses: the user is told, the switch goes back off and can be tapped again.
        waitFor(root, () -> ShadowToast.getTextOfLatestToast() != null && anyone.isClickable(), 300);
        assertEquals("Couldn't change who can see this project", ShadowToast.getTextOfLatestToast());
        assertFalse(anyone.isChecked());
        assertTrue(anyone.isClickable());
        assertEquals(4, server.projects.projects.get("projects/p").permissionLevel);
    }
}
