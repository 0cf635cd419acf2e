package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Visual element tagging utilities.
 */
public final class AccessibilityHelper {

  /**
   * Matches a whole trimmed tag such as "VE = home_button", ignoring case; group 1 is the name
   * looked up in VisualElementRegistry.
   */
  private static final Pattern TAG_PATTERN = Pattern.compile("(?i)ve\\s*=\\s*([a-z0-9_-]+)");

  private static final int VISUAL_ELEMENT_VIEW_TAG = R.id.visual_element_view_tag;

  private static final int VISUAL_ELEMENT_TREE_TAG = R.id.visual_element_visibility_tree_tag;

  /**
   * Bind a click listener, managing the click event for logging. If the view
   * does not have a VE specified in its tag, the listener is set directly.
   * Nothing is bound if the view or the listener is null.
   *
   * @param view the view with which to associate the listener
   * @param listener the listener to invoke
   * @param isPrimary passed on to the wrapping listener
   */
  public static void bindClickListener(final VisualElementLogger logger,
      View view,
      final View.OnClickListener listener,
      final boolean isPrimary) {
    if (view == null || listener == null) {
      return;
    }
    // Only wrap click listeners if the view has a VE tag.
    if (getVisualElementTag(view) != null) {
      view.setOnClickListener(new VisualElementClickListener(logger, isPrimary, listener));
    } else {
      view.setOnClickListener(listener);
    }
  }

  /**
   * Returns the {@link VisualElement} annotating this view, or null if none has been
   * registered. Results are cached on the view.
   */
  public static VisualElement getVisualElementTag(View view) {
    // The parsed element is cached under its own tag key, so the string tag is parsed at most once
    // per view until the cache is cleared.
    VisualElement ve = (VisualElement) view.getTag(VISUAL_ELEMENT_VIEW_TAG);
    if (ve != null) {
      return ve;
    }
    Object tag = view.getTag();
    if (tag instanceof String) {
      Matcher matcher = TAG_PATTERN.matcher(tag.toString().trim());
      if (matcher.matches()) {
        String name = matcher.group(1);
        VisualElementTag veTag = VisualElementRegistry.findTag(name);
        // Names the registry does not know are not cached, so such views are parsed again on every
        // call.
        if (veTag != null) {
          ve = new VisualElement(veTag);
          view.setTag(VISUAL_ELEMENT_VIEW_TAG, ve);
          return ve;
        }
      }
    }
    return null;
  }

  /**
   * Clear any cached view tags for visual elements.
   */
  public static void clearVisualElementTags(View view) {
    // Only this view is cleared; paths cached on descendants still hold the old element.
    view.setTag(VISUAL_ELEMENT_VIEW_TAG, null);
    view.setTag(VISUAL_ELEMENT_TREE_TAG, null);
  }

  /**
   * Returns the path of visual elements from the given view up to its root page
   * element, or null if the view has no visual element.
   *
   * @param view the view to annotate
   * @param cacheTree if true, cache the path on the given view and on every tagged
   * ancestor visited on the way to the root
   * @throws IllegalStateException if no root page element is found
   */
  public static VisualElementPath getVisualElementTree(
      View view,
      boolean cacheTree) {

    VisualElementPath path = (VisualElementPath) view.getTag(VISUAL_ELEMENT_TREE_TAG);
    if (path != null) {
      return path;
    }

    VisualElement ve = getVisualElementTag(view);
    if (ve == null) {
      return null;
    }

    if (ve.isRootPage()) {
      VisualElementPathBuilder vputBuilder = VisualElementPath.newBuilder();
      vputBuilder.getElementsBuilder().add(ve);
      path = vputBuilder.build();
      view.setTag(VISUAL_ELEMENT_TREE_TAG, path);
      return path;
    }

    List<VisualElement> veSequence = new ArrayList<>();
    List<View> viewSequence = new ArrayList<>();

    // Build an ordered list starting with the target view and traversing up
    // to either the first ancestor with a cached path, whose elements are
    // reused, or the root page element.
    veSequence.add(ve);
    viewSequence.add(view);
    // Parents that are not Views, such as the top of the hierarchy, are skipped rather than ending
    // the walk.
    for (ViewParent vp = view.getParent(); vp != null; vp = vp.getParent()) {
      if (!(vp instanceof View)) {
        continue;
      }
      View vpView = (View) vp;
      path = (VisualElementPath) vpView.getTag(VISUAL_ELEMENT_TREE_TAG);
      // A cached ancestor path already ends at a root, so its elements complete the sequence. That
      // ancestor is not added to viewSequence and is not re-cached.
      if (path != null) {
        veSequence.addAll(path.elements);
        break;
      }
      ve = getVisualElementTag(vpView);
      if (ve == null) {
        continue;
      }
      veSequence.add(ve);
      viewSequence.add(vpView);
      if (ve.isRootPage()) {
        break;
      }
    }

    // Fails when the walk reaches the top without finding a root page element.
    if (veSequence.isEmpty() || !veSequence.get(veSequence.size() - 1).isRootPage()) {
      throw new IllegalStateException(
          String.format(
              Locale.ENGLISH,
              "Unable to locate a visual-element root for %s", view));
    }
    if (cacheTree) {
      // Update the cache from the top down.
      for (int i = viewSequence.size() - 1; i >= 0; --i) {
        view = viewSequence.get(i);
        VisualElementPathBuilder vputBuilder = VisualElementPath.newBuilder();
        vputBuilder.addAll(veSequence.subList(i, veSequence.size()));
        VisualElementPath vput = vputBuilder.build();
        view.setTag(VISUAL_ELEMENT_TREE_TAG, vput);
      }
      // After the loop, view is viewSequence[0], the original view.
      return (VisualElementPath) view.getTag(VISUAL_ELEMENT_TREE_TAG);
    } else {
      VisualElementPathBuilder vputBuilder = VisualElementPath.newBuilder();
      vputBuilder.addAll(veSequence);
      return vputBuilder.build();
    }
  }
}
