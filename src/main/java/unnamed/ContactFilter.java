/*
 * Autocomplete filter for contacts. performFiltering asks the adapter's searchContacts for
 * matches. publishResults copies them into the shared contacts list, notifies the adapter and asks
 * adapter.contactSearch to look up each result's email. convertResultToString turns a chosen
 * Contact into "+address" text covered by a MentionSpan.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/** Filter class to help filter contact results */
final class ContactFilter extends Filter {
  public final List<Contact> contacts = new ArrayList<>();

  final ContactAutocompleteAdapter adapter;

  public ContactFilter(ContactAutocompleteAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final CharSequence convertResultToString(Object ob) {
    if (!(ob instanceof Contact)) {
      return super.convertResultToString(ob);
    }

    Contact contact = (Contact) ob;
    SpannableString resultText =
        new SpannableString(String.valueOf(contact.getEmailAddress()).length() != 0 ? "+".concat(String.valueOf(contact.getEmailAddress())) : new String("+"));
    resultText.setSpan(
        new MentionSpan(contact.getEmailAddress(), true),
        0,
        resultText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return resultText;
  }

  @Override
  protected final FilterResults performFiltering(CharSequence constraint) {
    FilterResults results = new FilterResults();
    ArrayList<Contact> contacts = new ArrayList<Contact>();
    // A null or empty constraint skips the search, and an empty list with count 0 is published,
    // which clears the shown results.
    if (!TextUtils.isEmpty(constraint)) {
      contacts.addAll(adapter.searchContacts(constraint));
    }
    results.values = contacts;
    results.count = contacts.size();
    return results;
  }

  @Override
  protected final void publishResults(CharSequence constraint, FilterResults results) {
    // Clears and refills under the list's own lock, so code synchronizing on it never sees a
    // half-filled list.
    synchronized (this.contacts) {
      this.contacts.clear();
      if (results.values != null) {
        this.contacts.addAll((List<Contact>) results.values);
      }
    }

    adapter.notifyDataSetChanged();
    // Lookups are skipped entirely when the adapter has no contactSearch.
    if (adapter.contactSearch != null) {
      for (Contact entry : contacts) {
        adapter.contactSearch.lookup(entry.email);
      }
    }
  }

  public static final int DEFAULT_MODE = 0;
}
