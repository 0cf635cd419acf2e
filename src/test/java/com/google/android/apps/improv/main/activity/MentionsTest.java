package com.google.android.apps.improv.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.text.Editable;
import android.widget.ListPopupWindow;

import com.google.android.apps.improv.mentions.widget.MentionMultiAutoCompleteTextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CommentsFragment;
import unnamed.EntryMessage;
import unnamed.FileWrapper;
import unnamed.MentionFormatter;
import unnamed.MentionSpan;
import unnamed.MessageBuilder;
import unnamed.Project2;
import unnamed.ProjectWrapper;

/** Typing "+na" in the comment editor offers the matching device contact; picking it inserts a mention. */
@RunWith(RobolectricTestRunner.class)
public class MentionsTest {
    /** The device's contacts: the email filter matches names and addresses by prefix. */
    public static final class Contacts extends ContentProvider {
        private static final String[][] PEOPLE = {{"Nadia Park", "nadia@example.com"}, {"Bob Stone", "bob@example.com"}};

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String query = uri.getLastPathSegment().toLowerCase();
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] person : PEOPLE) {
                if (person[0].toLowerCase().startsWith(query) || person[1].startsWith(query)) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        row[i] = projection[i].equals(Email.DISPLAY_NAME_PRIMARY) ? person[0]
                                : projection[i].equals(Email.ADDRESS) ? person[1] : null;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickingASuggestedContactInsertsAMention() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageBuilder<Project2> project = Project2.DEFAULT_INSTANCE.createBuilder();
        project.instance.name = "projects/p";
        MessageBuilder<EntryMessage> file = EntryMessage.DEFAULT_INSTANCE.createBuilder();
        file.instance.name = "files/f";
        file.instance.mimeType = "image/png";
        CommentsFragment fragment = new CommentsFragment();
        fragment.project = new ProjectWrapper(project.build(), Collections.emptyList());
        fragment.file = new FileWrapper(file.build());
        activity.cm().beginTransaction().replace(2131427750, fragment).commitNow();
        fragment.showCommentEditor();
        ShadowLooper.idleMainLooper();

        MentionMultiAutoCompleteTextView input = activity.findViewById(unnamed.R.id.comment_input);
        input.requestFocus();
        input.getText().append("Thanks +na");
        for (int i = 0; i < 200 && input.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, input.getAdapter().getCount());
        input.showDropDown();
        ((ListPopupWindow) ReflectionHelpers.getField(input, "mPopup")).performItemClick(0);

        Editable text = input.getText();
        assertEquals("Thanks +nadia@example.com ", text.toString());
        MentionSpan[] mentions = text.getSpans(0, text.length(), MentionSpan.class);
        assertEquals(1, mentions.length);
        assertEquals(7, text.getSpanStart(mentions[0]));
        assertEquals("Thanks [+nadia@example.com] ", MentionFormatter.format(text.toString()));
    }
}
