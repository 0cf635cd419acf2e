/*
 * Backs an autocomplete dropdown with at most five contacts found through a lazily created search
 * session. searchContacts replaces any pending future, sends the query to the session and blocks
 * until deliver completes that future or ten seconds pass. deliver buffers partial result batches
 * and, once a batch is marked complete, turns them into contacts. The rows shown come from the
 * ContactFilter's contacts list. A click records the chosen contact, and dismissing the dropdown
 * reports the outcome, then drops the session, the selection and that list.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Autocomplete adapter for contacts. Matching contacts are loaded through an autocomplete
// session and collected by the ContactFilter, whose list backs this adapter.
public final class ContactAutocompleteAdapter extends BaseAdapter
    implements Filterable, AdapterView.OnItemClickListener,
        AutoCompleteTextView.OnDismissListener, ResultCallback {
  private static final String TAG = ContactAutocompleteAdapter.class.getSimpleName();

  private final Context context;
  private final RequestFactory clientFactory;

  /**
   * Holds rows from partial deliveries until the session marks a batch complete; it is cleared
   * after they are turned into contacts.
   */
  private final List<ParcelableRecord> pendingResponses;
  /**
   * Its contacts list is the data the adapter shows; reads of it lock on the list itself.
   */
  private final ContactFilter filter;

  /**
   * Null until the first search and again after each dismiss; while non-null, a session is open
   * with this adapter as its callback.
   */
  public MutableRequest contactSearch;
  // Completed once all results of the current search have been delivered.
  private ResultFuture<List<Contact>> pendingResults;
  /**
   * Set by a click and read by onDismiss to pick which outcome to report; reset on every dismiss.
   */
  private Contact selectedContact;

  public ContactAutocompleteAdapter(
      @ApplicationContext Context applicationContext,
      RequestFactory clientFactory) {
    this.context = applicationContext;
    // Only the factory is null-checked; the context is stored as given and later passed to the
    // session.
    this.clientFactory = Objects.requireNonNull(clientFactory);
    this.filter = new ContactFilter(this);

    pendingResponses = new ArrayList<>();
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids are not stable when the result list changes.
    return position;
  }

  // ResultCallback
  @Override
  public void deliver(ParcelableRecord[] rows, ResultStatus status) {
    // Null rows still count as a delivery, so a final delivery with no rows finishes the batch
    // already buffered.
    if (rows != null) {
      Collections.addAll(pendingResponses, rows);
    }
    // Example: three rows arrive incomplete and return here, then four arrive complete; all seven
    // are scanned below.
    if (!status.complete) {
      // Wait for the remaining results before building contacts.
      return;
    }

    // |pendingResponses| can contain records unsuitable for autocomplete,
    // such as groups or records with no profile name or email address.
    List<Contact> contacts = new ArrayList<>();
    // Keeps contacts in delivery order, each built from the first name, first email and first
    // photo of a profile; rows without a profile, a name or an email are skipped.
    for (ParcelableRecord row : pendingResponses) {
      // Fields for building a contact; name and email address are required.
      String name = null;
      EmailAddress address = null;
      String photoUrl = null;

      BaseProfile profile = row.profile;
      if (profile == null) {
        continue;
      }

      if (profile.getNames().length > 0) {
        name = profile.getNames()[0].value.toString();
      }
      if (profile.getEmails().length > 0) {
        address = profile.getEmails()[0];
      }
      if (profile.getPhotos().length > 0) {
        photoUrl = profile.getPhotos()[0].url;
      }
      // Ignore rows that don't contain all required fields (name and email address).
      if (address != null && name != null) {
        ContactBuilder builder = new ContactBuilder();
        builder.name = name;
        builder.email = address;
        builder.avatarUrl = photoUrl;
        String missing = "";
        if (builder.name == null) {
          missing = " name";
        }
        if (builder.email == null) {
          missing = missing.concat(" email");
        }
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        contacts.add(new Contact(builder.name, builder.email, builder.avatarUrl));
        // With seven usable rows, only the first five are kept and the rest are never read.
        if (contacts.size() == 5) {
          // No more than five autocomplete results are allowed.
          break;
        }
      }
    }

    // A future that was cancelled by a newer search or is already set is left alone, and these
    // contacts are dropped.
    if (pendingResults != null && !pendingResults.isCancelled() && !pendingResults.isDone()) {
      pendingResults.set(contacts);
    }
    // Cleared only after a complete batch, so the next search starts with no buffered rows.
    pendingResponses.clear();
  }

  /**
   * Blocks the calling thread for up to 10 seconds waiting on deliver, and returns an empty list
   * on interruption, failure or timeout.
   */
  public List<Contact> searchContacts(CharSequence query) {
    // An unfinished future from an earlier search is cancelled, so a late result can no longer be
    // set on it.
    if (pendingResults != null && !pendingResults.isDone()) {
      pendingResults.cancel(true);
    }
    pendingResults = ResultFuture.create();

    // Remove the autocomplete trigger character, if it exists.
    if (query.length() > 0 && MentionTokenizer.isMentionTrigger(query.charAt(0))) {
      // Example: a trigger character followed by "ann" is sent as "ann"; an empty query skips this
      // check.
      query = query.subSequence(1, query.length());
    }

    // The autocomplete session is created lazily.
    if (contactSearch == null) {
      // Passing this adapter as the callback is what routes session results into deliver.
      contactSearch = clientFactory.createSession(
          context, clientFactory.defaultConfig, ConfigParcelable.getDefault(), this);
    }
    contactSearch.setQuery(query.toString());
    try {
      // Waits on the future created above; deliver sets it once a complete batch arrives.
      return pendingResults.get(10, TimeUnit.SECONDS);
    } catch (InterruptedException | ExecutionException | TimeoutException exception) {
      Log.e(TAG, "Error filtering contacts.", exception);
    }
    // Reached only after a failure has been logged.
    return Collections.emptyList();
  }

  @Override
  public int getCount() {
    // Locks the same list object as getItem.
    synchronized (filter.contacts) {
      return filter.contacts.size();
    }
  }

  @Override
  public Contact getItem(int position) {
    synchronized (filter.contacts) {
      // Negative or out-of-range positions and an empty list give null instead of throwing.
      if (!filter.contacts.isEmpty() && position >= 0 && position < filter.contacts.size()) {
        return filter.contacts.get(position);
      }
    }
    return null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row view is reused; only a null one is inflated.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.contact, parent, false);
    }

    Contact contact = getItem(position);
    TextView primaryText = convertView.findViewById(R.id.primary_text);
    TextView secondaryText = convertView.findViewById(R.id.secondary_text);

    // A contact with an empty or null name shows its email as the main line and hides the second
    // line.
    if (TextUtils.isEmpty(contact.name)) {
      secondaryText.setVisibility(View.GONE);
      primaryText.setText(contact.getEmailAddress());
    } else {
      secondaryText.setVisibility(View.VISIBLE);
      primaryText.setText(contact.name);
      secondaryText.setText(contact.getEmailAddress());
    }

    ImageView icon = convertView.findViewById(R.id.profile_image);
    RequestManagerLookup lookup = ComponentProvider.getLookup(convertView.getContext());
    ImageLoader requests;
    // When ThreadUtil reports a background thread, the application context is used and the
    // fragment search below is skipped.
    if (ThreadUtil.isOnBackgroundThread()) {
      requests = lookup.forContext(convertView.getContext().getApplicationContext());
    } else {
      ArgumentChecks.checkNotNull(convertView);
      ArgumentChecks.checkNotNullWithMessage(convertView.getContext(),
          "Unable to obtain a request manager for a view without a Context");
      // Without an activity behind the view's context the application context is used; with one,
      // the nearest fragment owning the row is searched for.
      Activity activity = RequestManagerLookup.findActivity(convertView.getContext());
      if (activity != null) {
        ActivityFragment supportFragment = null;
        Fragment fragment = null;
        if (activity instanceof FragmentHostActivity) {
          FragmentHostActivity hostActivity = (FragmentHostActivity) activity;
          // Maps each support fragment's view to its fragment; the map is cleared before filling
          // and again after use, so entries from other calls never match.
          lookup.viewToSupportFragment.clear();
          RequestManagerLookup.collectSupportFragments(
              hostActivity.getHostFragmentManager().getFragments(),
              lookup.viewToSupportFragment);
          View content = hostActivity.findViewById(android.R.id.content);
          // Walk up from the item view to find the fragment that owns it.
          for (View current = convertView; !current.equals(content);
              current = (View) current.getParent()) {
            supportFragment = lookup.viewToSupportFragment.get(current);
            // The walk goes from the row view up through its parents and stops at the first view
            // owned by a fragment, at the content view, or where the parent is not a View.
            if (supportFragment != null || !(current.getParent() instanceof View)) {
              break;
            }
          }
          lookup.viewToSupportFragment.clear();
          // With no owning support fragment, the request manager is scoped to the whole activity.
          requests = supportFragment != null
              ? lookup.forSupportFragment(supportFragment)
              : lookup.forFragmentActivity(hostActivity);
        } else {
          // Same search for platform fragments when the activity is not a FragmentHostActivity.
          lookup.viewToFragment.clear();
          lookup.collectFragments(activity.getFragmentManager(), lookup.viewToFragment);
          View content = activity.findViewById(android.R.id.content);
          for (View current = convertView; !current.equals(content);
              current = (View) current.getParent()) {
            fragment = lookup.viewToFragment.get(current);
            if (fragment != null || !(current.getParent() instanceof View)) {
              break;
            }
          }
          lookup.viewToFragment.clear();
          if (fragment == null) {
            requests = lookup.forActivity(activity);
          } else {
            // A matched fragment that is not attached to an activity is rejected, since no
            // activity is available to scope the request.
            if (fragment.getActivity() == null) {
              throw new IllegalArgumentException(
                  "You cannot start a load on a fragment before it is attached");
            }
            // On this path the fragment's activity is registered and the request uses its child
            // fragment manager and visibility; if the thread check now reports a background
            // thread, the application context is used.
            if (!ThreadUtil.isOnBackgroundThread()) {
              if (fragment.getActivity() != null) {
                lookup.activityRegistrar.register(fragment.getActivity());
              }
              FragmentManager childFragmentManager = fragment.getChildFragmentManager();
              requests = lookup.forFragment(
                  fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
            } else {
              requests = lookup.forContext(fragment.getActivity().getApplicationContext());
            }
          }
        }
      } else {
        requests = lookup.forContext(convertView.getContext().getApplicationContext());
      }
    }
    // The avatar URL is null when the profile had no photo, and it is still passed to the loader.
    requests.load(ImageUtils.toImageModel(contact.avatarUrl))
        .apply(BitmapImageRequest.defaults().configured())
        .into(icon);
    return convertView;
  }

  // AutoCompleteTextView.OnDismissListener: reports the selection and resets the session.
  @Override
  public void onDismiss() {
    // No session means nothing was searched since the last dismiss, so there is nothing to report.
    if (contactSearch == null) {
      return;
    }

    try {
      // One outcome code is sent when nothing was picked, another with the picked contact's email
      // when one was.
      if (selectedContact == null) {
        contactSearch.reportOutcome(3, null);
      } else {
        contactSearch.reportOutcome(2, new EmailAddress[] {selectedContact.email});
      }
    } catch (SessionException exception) {
      // A reporting failure is only logged; the finally block still resets state.
      Log.w(TAG, exception);
    } finally {
      selectedContact = null;
      // Dropping the session makes the next search create a fresh one.
      contactSearch = null;
      filter.contacts.clear();
    }
  }

  // AdapterView.OnItemClickListener
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Remember the selected contact so it can be reported on dismiss.
    selectedContact = getItem(position);
  }

  // Filterable
  @Override
  public Filter getFilter() {
    // Returns the single filter made in the constructor.
    return filter;
  }
}
