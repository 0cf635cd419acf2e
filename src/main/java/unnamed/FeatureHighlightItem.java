/*
 * Decides whether a feature highlight is due and, when it is, shows it as a
 * FeatureHighlightFragment over an activity fragment. Each showIfNeeded call raises a per-key
 * count in SharedPreferences by one, and the highlight appears only on the call that makes the
 * count equal highlightThresholdCount; markShown jumps the count straight to the threshold. The
 * in-memory completed flag stops further work on this instance, while the stored count carries
 * across instances.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

public final class FeatureHighlightItem {

  /**
   * Set once the highlight is shown or skipped, or its threshold is passed; later calls on this
   * instance then do nothing. It is not stored, so a new instance rereads the count.
   */
  private boolean completed;
  /**
   * body and header are string resource ids and targetView a view id, all resolved only when the
   * highlight is built.
   */
  private int body;
  private String preferenceKey;
  private int highlightThresholdCount;
  private int targetView;
  private int header;

  final synchronized void showIfNeeded(ActivityFragment fragment, SharedPreferences preferences) {
    int outerColor;
    FeatureHighlightFragment.Builder builder;
    if (!this.completed) {
      // Example with threshold 3: stored counts 0 and 1 give counts 1 and 2, which are saved
      // before returning; count 3 is saved and shows the highlight; a later instance reading 3
      // gets 4 and only marks itself completed.
      int count = preferences.getInt(this.preferenceKey, 0) + 1;
      if (count <= this.highlightThresholdCount) {
        preferences.edit().putInt(this.preferenceKey, count).apply();
        // Inside this branch count is at most the threshold, so this holds only when they are
        // equal.
        if (count >= this.highlightThresholdCount) {
          Resources resources = fragment.getResources();
          outerColor = ResourceUtils.getColor(resources, R.color.redesign_web_accent);
          int targetViewId = this.targetView;
          HighlightTarget highlightTarget = new HighlightTarget(targetViewId);
          builder = new FeatureHighlightFragment.Builder(highlightTarget);
          builder.headerText = resources.getString(this.header);
          builder.bodyText = resources.getString(this.body);
        } else {
          // Threshold not reached yet.
          return;
        }
      } else {
        // Past the threshold: no show and no write. A threshold of 0 or less lands here on the
        // first call, so such an item never shows.
        this.completed = true;
        return;
      }

      ViewFinder viewFinder = builder.viewFinder;
      CharSequence headerText = builder.headerText;
      CharSequence bodyText = builder.bodyText;
      PulseAnimationType pulseAnimationType = builder.pulseAnimationType;
      FeatureHighlightStyle style = builder.style;
      // The count is already saved by now, so a detached or removing fragment still uses up its
      // one showing.
      if (!fragment.isAdded() || fragment.removing) {
        this.completed = true;
        return;
      }

      // FeatureHighlightFragment reads these fh_ keys; only the view finder, header, body, outer
      // color, pulse type and style come from this call, and the rest are fixed values, for
      // example a duration of -1 and the swipe and tap dismissal flags set true.
      Bundle arguments = new Bundle();
      arguments.putParcelable("fh_view_finder", viewFinder);
      arguments.putInt("fh_target_view_tint_color", 0);
      arguments.putInt("fh_confining_view_id", android.R.id.content);
      arguments.putCharSequence("fh_header_text", headerText);
      arguments.putInt("fh_header_text_size_res", 0);
      arguments.putInt("fh_header_text_appearance", 0);
      arguments.putParcelable("fh_header_text_color", null);
      arguments.putInt("fh_header_text_alignment", 0);
      arguments.putCharSequence("fh_body_text", bodyText);
      arguments.putInt("fh_body_text_size_res", 0);
      arguments.putInt("fh_body_text_appearance", 0);
      arguments.putParcelable("fh_body_text_color", null);
      arguments.putInt("fh_body_text_alignment", 0);
      arguments.putCharSequence("fh_dismiss_action_text", null);
      arguments.putInt("fh_dismiss_action_text_appearance", 0);
      arguments.putParcelable("fh_dismiss_action_text_color", null);
      arguments.putParcelable("fh_dismiss_action_ripple_color", null);
      arguments.putParcelable("fh_dismiss_action_stroke_color", null);
      arguments.putInt("fh_dismiss_action_text_alignment", 0);
      arguments.putInt("fh_outer_color", outerColor);
      arguments.putInt("fh_pulse_inner_color", 0);
      arguments.putInt("fh_pulse_outer_color", 0);
      arguments.putInt("fh_scrim_color", 0);
      arguments.putInt("fh_target_text_color", 0);
      arguments.putInt("fh_target_drawable", 0);
      arguments.putInt("fh_target_drawable_color", 0);
      arguments.putBoolean("fh_target_shadow_enabled", false);
      arguments.putFloat("fh_target_scale", 1.0F);
      arguments.putString("fh_callback_id", null);
      arguments.putString("fh_task_tag", null);
      arguments.putInt("fh_vertical_offset_res", 0);
      arguments.putInt("fh_horizontal_offset_res", 0);
      arguments.putInt("fh_center_threshold_res", 0);
      arguments.putBoolean("fh_task_complete_on_tap", true);
      arguments.putLong("fh_duration", -1L);
      arguments.putBoolean("fh_pin_to_closest_vertical_edge", false);
      arguments.putBoolean("fh_swipe_to_dismiss_enabled", true);
      arguments.putBoolean("fh_tap_to_dismiss_enabled", true);
      arguments.putInt("fh_text_vertical_gravity_hint", 0);
      arguments.putCharSequence("fh_content_description", null);
      arguments.putSerializable("fh_pulse_animation_type", pulseAnimationType);
      arguments.putSerializable("fh_feature_highlight_style", style);
      arguments.putInt("fh_theme_overlay", 0);
      FeatureHighlightFragment ft = new FeatureHighlightFragment();
      ft.setArguments(arguments);
      HostActivity activity = fragment.getActivity();
      FragmentManager ownerManager = fragment.getFragmentManager();
      if (!ft.isAdded()) {
        ft.displayMode = 1;
        FragmentManager ownerManager1 = null;
        FragmentTransaction fragmentTransaction = ownerManager.beginTransaction();
        // A highlight already in the activity is removed so the new one replaces it.
        ActivityFragment activityFragment = FeatureHighlightFragment.findFeatureHighlight(activity);
        if (activityFragment != null) {
          ownerManager1 = activityFragment.getFragmentManager();
        }

        // Remove a highlight that is already showing.
        if(activityFragment != null && ownerManager1 != null) {
          // Same manager: the removal joins this transaction and is committed together with the
          // add.
          if(ownerManager1 == ownerManager) {
            fragmentTransaction.remove(activityFragment);
          } else {
            // Different manager: its removal is committed and executed at once, before this
            // transaction adds the new highlight.
            FragmentTransaction fragmentTransaction2 = ownerManager1.beginTransaction();
            fragmentTransaction2.remove(activityFragment);
            fragmentTransaction2.commit();
            ownerManager1.executePendingTransactions();
          }
        }

        fragmentTransaction.add(ft, "com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment");
        fragmentTransaction.commitAllowingStateLoss();
      }
      this.completed = true;
      return;
    }
  }

  /**
   * Records the highlight as seen without showing it: writing the threshold as the count means any
   * later showIfNeeded, even on a new instance, computes threshold + 1 and only sets completed.
   * Does nothing if this instance is already completed.
   */
  public final synchronized void markShown(SharedPreferences preferences) {
    if (this.completed) {
      return;
    }

    this.completed = true;
    preferences.edit().putInt(this.preferenceKey, this.highlightThresholdCount).apply();
  }

  /**
   * Compares the five configured fields and ignores completed, so a shown and an unshown item with
   * the same settings are equal; preferenceKey must be non-null, as the builder ensures.
   */
  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(obj instanceof FeatureHighlightItem) {
      FeatureHighlightItem item = (FeatureHighlightItem)obj;
      return this.targetView == item.targetView && this.header == item.header && this.body == item.body && this.preferenceKey.equals(item.preferenceKey) && this.highlightThresholdCount == item.highlightThresholdCount;
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return ((((this.targetView ^ 1000003) * 1000003 ^ this.header) * 1000003 ^ this.body) * 1000003
        ^ this.preferenceKey.hashCode()) * 1000003 ^ this.highlightThresholdCount;
  }

  /**
   * Sizes the buffer as the key's length plus 135 characters for the fixed text and numbers;
   * String.valueOf makes a null key count as "null".
   */
  @Override
  public final String toString() {
    int targetViewId = this.targetView;
    int headerId = this.header;
    int bodyId = this.body;
    String key = this.preferenceKey;
    int threshold = this.highlightThresholdCount;
    int keyLength = String.valueOf(key).length();
    StringBuilder builder = new StringBuilder(keyLength + 135);
    builder.append("FeatureHighlightItem{targetView=");
    builder.append(targetViewId);
    builder.append(", header=");
    builder.append(headerId);
    builder.append(", body=");
    builder.append(bodyId);
    builder.append(", preferenceKey=");
    builder.append(key);
    builder.append(", highlightThresholdCount=");
    builder.append(threshold);
    builder.append("}");
    return builder.toString();
  }

    public FeatureHighlightItem(int targetView, int header, int body, String preferenceKey, int highlightThresholdCount) {
        this.targetView = targetView;
        this.header = header;
        this.body = body;
        this.preferenceKey = preferenceKey;
        this.highlightThresholdCount = highlightThresholdCount;
    }

    public FeatureHighlightItem(){}

    public static FeatureHighlightItemBuilder builder() {
        return new FeatureHighlightItemBuilder();
    }
}
