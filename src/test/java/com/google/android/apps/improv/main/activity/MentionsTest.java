/*
 * Checks contact mentions in a file's comment box under Robolectric. A fake contacts provider
 * serves three email rows, the box is opened against a local GalleryServer, and typed text drives
 * the autocomplete popup. One test picks a contact and reads the posted comment back off the
 * server. The other picks two contacts, deletes across both, and checks that no mention span is
 * left. Each test starts the server through openCommentBoxWithContacts, and stopServer stops it
 * afterwards, so that helper has to run first.
 */
package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Data;
import android.text.Editable;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import unnamed.GalleryServer;
import unnamed.MentionSpan;
import unnamed.R;
import unnamed.Sheet;

/** Typing "+an" in a file's comment box lists the matching device contacts; the picked one goes out as a mention. */
@RunWith(RobolectricTestRunner.class)
public class MentionsTest {
    /**
     * Set only by openCommentBoxWithContacts; stopServer dereferences it after every test, so each
     * test has to call that helper before anything else.
     */
    private GalleryServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The device's contacts provider: its data table holds each contact's email row, in contact order. */
    public static final class Contacts extends ContentProvider {
        /**
         * Name and email for each contact. Row index id becomes contact id id + 1 and lookup key
         * "key" + id, so Anna Berg is contact 2 with key "key1". Two of the names start with "An",
         * which is why "+an" lists two entries and "+bo" lists one.
         */
        private static final String[][] PEOPLE = {
            {"Ann Lee", "ann@example.com"}, {"Anna Berg", "anna@example.com"}, {"Bob Stone", "bob@example.com"}};

        @Override public boolean onCreate() { return true; }
        /**
         * Answers only the data table URI and returns null for any other. Each query gets all
         * three rows whatever the selection, arguments or order, so the drop to two entries for
         * "+an" happens outside the provider.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (!uri.equals(Data.CONTENT_URI)) {
                return null;
            }
            // The cursor's columns are the caller's projection, so each row is built in whatever
            // columns and order were asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int id = 0; id < PEOPLE.length; id++) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    String column = projection[i];
                    row[i] = column.equals(Data.CONTACT_ID) ? (Object) (id + 1)
                            : column.equals(Data.LOOKUP_KEY) ? "key" + id
                            : column.equals(Data.DISPLAY_NAME_PRIMARY) ? PEOPLE[id][0]
                            : column.equals(Data.MIMETYPE) ? Email.CONTENT_ITEM_TYPE
                            : column.equals(Email.ADDRESS) ? PEOPLE[id][1] : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Opens the comment box, with the device's contacts readable, and puts the cursor in it. */
    private View openCommentBoxWithContacts() throws Exception {
        // Registers the fake provider under the contacts authority, so queries for
        // Data.CONTENT_URI reach Contacts. Read access is granted before the box opens, ahead of
        // any contact lookup.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        server = GalleryServer.start();
        View root = CommentsTest.openCommentBox(server);
        // Typing below inserts at the input's selection end, so the cursor has to be in this box
        // first.
        root.findViewById(R.id.comment_input).requestFocus();
        return root;
    }

    @Test
    public void typingPlusAnListsTheMatchingContactsAndThePickedOneGoesOutAsAMention() throws Exception {
        View root = openCommentBoxWithContacts();
        MentionMultiAutoCompleteTextView input = root.findViewById(R.id.comment_input);
        // Inserting one character at a time makes each keystroke a separate edit, as from a
        // keyboard. The "+an" at the end is what the autocomplete filters on.
        for (char c : "Please check +an".toCharArray()) {
            input.getText().insert(input.getSelectionEnd(), String.valueOf(c));
        }
        // The popup is read through reflection from the private mPopup field, because the widget
        // offers no getter for it.
        ListPopupWindow popup = ReflectionHelpers.getField(input, "mPopup");
        // Waits, with a budget of 300, for the popup to show exactly two entries: of the three
        // contacts, only Ann Lee and Anna Berg start with "an".
        DeleteProjectsTest.waitFor(root, () -> input.isPopupShowing() && popup.getListView() != null
                && popup.getListView().getCount() == 2, 300);
        assertTrue(input.isPopupShowing());
        ListView list = popup.getListView();
        // getCount is the adapter's size, while getChildCount counts the rows actually laid out.
        // The names can only be found once both rows exist as views.
        DeleteProjectsTest.waitFor(list, () -> list.getChildCount() == 2, 10);
        assertEquals(2, list.getCount());
        assertNotNull(DeleteProjectsTest.find(list, "Ann Lee"));
        assertNotNull(DeleteProjectsTest.find(list, "Anna Berg"));
        // Position 1 is Anna Berg, the second match in contact order.
        popup.performItemClick(1);
        root.findViewById(R.id.send_button).performClick();
        // Sending reaches the fake server asynchronously, so this waits until the server holds a
        // comment.
        DeleteProjectsTest.waitFor(root, () -> !server.comments.comments.isEmpty(), 300);

        // Only one comment was sent, so the first stored value is that comment.
        Sheet posted = new ArrayList<>(server.comments.comments.values()).get(0);
        // The picked mention goes out as "[+" + email + "]" in the posted notes, not as the
        // display name.
        assertEquals("Please check [+anna@example.com]", posted.notes);
    }

    /** Types the text into the comment box, then picks the listed contact at the position. */
    private static void mention(View root, MentionMultiAutoCompleteTextView input, String typed, int count, int position)
            throws InterruptedException {
        for (char c : typed.toCharArray()) {
            input.getText().insert(input.getSelectionEnd(), String.valueOf(c));
        }
        ListPopupWindow popup = ReflectionHelpers.getField(input, "mPopup");
        DeleteProjectsTest.waitFor(root, () -> input.isPopupShowing() && popup.getListView() != null
                && popup.getListView().getCount() == count && popup.getListView().getChildCount() == count, 300);
        popup.performItemClick(position);
    }

    @Test
    public void deletingAMentionAndPartOfTheNextRemovesBoth() throws Exception {
        View root = openCommentBoxWithContacts();
        MentionMultiAutoCompleteTextView input = root.findViewById(R.id.comment_input);
        // Anna Berg is picked from "+an", then Bob Stone from "+bo".
        mention(root, input, "Hi +an", 2, 1);
        // The first pick left a trailing space, so "+bo" starts a new token right after it.
        mention(root, input, "+bo", 1, 0);
        Editable text = input.getText();
        // Each pick replaces the typed "+an" or "+bo" with "+" plus the email and a trailing
        // space.
        assertEquals("Hi +anna@example.com +bob@example.com ", text.toString());

        // Selecting from the first mention into the second and deleting takes both mentions out whole.
        text.delete(text.toString().indexOf("+anna"), text.toString().indexOf("+bob") + "+bob".length());
        // No MentionSpan may survive, not even on the partly cut second mention.
        assertEquals(0, text.getSpans(0, text.length(), MentionSpan.class).length);
        // The leftover tail of the cut mention has to go as well. On failure, the message shows
        // the actual text.
        assertFalse(text.toString(), text.toString().contains("example.com"));
    }
}
