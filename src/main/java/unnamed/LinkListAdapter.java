/*
 * Binds Link items into link_card views and opens a clicked link. A click first passes a URL
 * check, then goes to the MainActivity intent handler when it recognizes the link, and otherwise
 * to any installed app that can view it, with a toast when the URL is invalid or no app can open
 * it. The fragment supplies context, activity, the parent's action-mode state and the handler
 * provider.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Adapter for link cards. It is also the click listener for every card, and it reads the clicked
 * Link from the card view's links_card_key tag.
 */
final class LinkListAdapter extends SelectableItemsAdapter implements View.OnClickListener {
  private final ResultsFragment fragment;
  private final ImageLoader imageLoader;
  private final VisualElementLogger bindings;

  public LinkListAdapter(
      ResultsFragment fragment,
      ImageLoader imageLoader,
      VisualElementLogger bindings) {
    // Cards are matched by linkName, so a link whose name changes is treated as a new item.
    super(DIFF_CALLBACK);
    this.fragment = fragment;
    this.imageLoader = imageLoader;
    this.bindings = bindings;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Link item = (Link) getItem(position);
    ((LinkCardViewHolder) holder).bind(item);
  }

  @Override
  public final void onClick(View v) {
    // Clicks do nothing while the parent fragment has action mode started.
    ActivityFragment activityFragment = fragment.parentFragment;
    if (activityFragment instanceof BaseProjectFragment
        && ((BaseProjectFragment) activityFragment).isActionModeStarted()) {
      return;
    }
    Object item = v.getTag(R.id.links_card_key);
    if (item instanceof Link) {
      Context context = fragment.getContext();
      String url = ((Link) item).link.url;
      // Building a URL only validates the string; a null or malformed url shows link_invalid and
      // stops.
      try {
        new URL(url);
      } catch (MalformedURLException | NullPointerException exception) {
        Toast.makeText(context, R.string.link_invalid, Toast.LENGTH_SHORT).show();
        return;
      }
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      HostActivity host = fragment.getActivity();
      if (host instanceof MainActivity) {
        MainActivity activity = (MainActivity) host;
        LinkParser parser = activity.intentHandler;
        // Links the activity's own handler matches are parsed and executed in the app instead of
        // being sent out as a view intent.
        if (parser != null && parser.matches2(intent)) {
          fragment.galleryData.get().execute(parser.parse(intent, null), activity);
          return;
        }
      }
      // Only activities that accept the default category are counted, the ones an implicit
      // startActivity can pick.
      boolean isSupported =
          !context.getPackageManager()
              .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
              .isEmpty();
      if (!isSupported) {
        Toast.makeText(context, R.string.link_no_app, Toast.LENGTH_SHORT).show();
        return;
      }
      context.startActivity(intent);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.link_card, parent, false);
    // The adapter itself becomes the click listener of every new card.
    AccessibilityHelper.bindClickListener(this.bindings, view, this, false);
    return new LinkCardViewHolder(view, this.imageLoader);
  }

  private static final LinkDiffCallback DIFF_CALLBACK = new LinkDiffCallback();
}
