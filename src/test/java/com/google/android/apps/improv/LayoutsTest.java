/*
 * Checks against the app's resources that each layout and menu listed here exists and holds the
 * views and items the code looks up. Each row of LAYOUTS or MENUS is split at its first colon into
 * a resource name and a whitespace-separated list of wanted ids. The resource is inflated under a
 * context themed with the app theme, and each name passes through res, which fails on any unknown
 * resource. check then finds the view and hands its class to isA, which matches simple names up
 * the superclass chain. Menu wants can first step into an item's action view, then check the rest
 * like a layout want.
 */
package com.google.android.apps.improv;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each layout and menu the code inflates holds the ids the code looks up in it, as the classes it
 * casts them to. A row is "resource: id id:Class ..."; a menu id followed by "/" names a view
 * looked up in that item's action view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

  // Not yet listed, as their view classes don't compile yet: account_action_item,
  // account_disc_view, contact_chip, ee_multi_account_item, fragment_collaborator_results,
  // fragment_collection_home, fragment_img_preview, fragment_project_home,
  // fragment_sign_in, grid_alert_dialog_fragment, prototype_fragment, video_viewer_fragment.
  private static final String[] LAYOUTS = {
    "replies_panel: replies_panel:SwipeDismissLayout replies_recycler_view:DismissibleRecyclerView"
        + " reply_progress:LinearProgressIndicator reply_input:MentionMultiAutoCompleteTextView"
        + " reply_send_button",
    "fragment_comments: comments_swipe_dismiss:SwipeDismissLayout comments_list:DismissibleRecyclerView"
        + " comments_overlay progress_indicator:LinearProgressIndicator comment_input_stub:ViewStub",
    "activity_main: fragment_container",
    "activity_upload: toolbar:Toolbar upload_container",
    "dialog_eol: eol_message:TextView eol_dont_show_again:CheckBox",
    "fragment_eol: eol_message:TextView",
    "activity_navigation_tabbed: appbar:AppBarLayout toolbar:Toolbar pager:ViewPager tabs:TabLayout"
        + " spinner:LinearProgressIndicator clickable_view",
    "action_bar_title: action_bar_title:TextView",
    "action_bar_title_subtitle: action_bar_title:TextView action_bar_subtitle:TextView",
    "fragment_base_list: recycler_view:RecyclerView empty_container status_container"
        + " empty_text:TextView button:Button text_status:TextView text_status_icon:ImageView",
    "fragment_owned_projects: swipe_refresh_layout:SwipeRefreshLayout recycler_view:RecyclerView"
        + " empty_container status_container",
    "fragment_shared_projects: swipe_refresh_layout:SwipeRefreshLayout recycler_view:RecyclerView",
    "fragment_recent_projects: swipe_refresh_layout:SwipeRefreshLayout recycler_view:RecyclerView",
    "fragment_search_projects: appbar:AppBarLayout toolbar:Toolbar recycler_view:RecyclerView empty"
        + " progress_bar empty_search_message status_container",
    "fragment_error: toolbar:Toolbar error_text:TextView btn_retry:Button ic_error:ImageView",
    "project_home_overlaid_list_item_card: highlighting_layout main_card:CardView"
        + " project_title:TextView project_version_count:TextView project_last_modified:TextView"
        + " card_main:CardView card_back:CardView card_front:CardView archived_content"
        + " archived_image:ImageView highlighting_stub:ViewStub",
    "project_search_card: project_card_thumbnail_frame project_card:CardView"
        + " card_placeholder:ImageView project_card_thumbnail:ImageView project_card_title:TextView"
        + " card_checkable_stub:ViewStub",
    "card_view_main: checkable_view_overlay card_view:CardView thumbnail:ImageView"
        + " overlay_icon:ImageView title:TextView checkable_view_stub:ViewStub",
    "collection_card: badge_view frame_count_view:TextView file_name:TextView"
        + " file_container:ViewGroup file_thumbnail:ImageView clip_time:TextView"
        + " collection_select_button:ViewStub",
    "upload_project_item: project_item_thumbnail:ImageView project_item_title:TextView",
    "upload_item: collection_name:TextView collection_count:TextView collection_date:TextView"
        + " collection_thumbnail_front:ImageView collection_thumbnail_middle:ImageView"
        + " collection_thumbnail_back:ImageView",
    "item_file_recently_viewed: file_recently_viewed_thumbnail:ImageView"
        + " file_recently_viewed_name:TextView",
    "link_card: links_card_background links_card_title:TextView links_card_logo:ImageView",
    "collaborator_row: avatar:ImageView name:TextView identifier:TextView menu_button"
        + " role_icon:ImageView owner_label progress_indicator:CircularProgressIndicator",
    "collaborators_view: toolbarContainer:Toolbar save_edit_button invite_row"
        + " collaborators_edit_section organization_viewable_toggle recipient_chips:ViewGroup"
        + " header body_detail_divider"
        + " collaborator_add_button fab_menu_button:ImageView permission_switch:Switch"
        + " collaborator_editable_toggle:Switch toggle_label:TextView"
        + " project_collaborators:RecyclerView",
    "collaborator_thumbnail: :ImageView",
    "contact: primary_text:TextView secondary_text:TextView profile_image:ImageView",
    "contact_list_row: info_container title:TextView subtitle:TextView description:TextView"
        + " image_container:RelativeLayout permission_container permission_title:TextView"
        + " content_error content_error_title:TextView content_loading"
        + " content_loading_title:TextView content_loading_description:TextView",
    "item_comment: title:TextView citDateAddParentData:TextView citName:TextView"
        + " content:TextView icon:ImageView menuButton:ImageView likeCount dislikeCount flagCount"
        + " resolveProgressView repliesContainer:LinearLayout",
    "item_comment_reply: title:TextView citDateAddParentData:TextView citName:TextView"
        + " content:TextView icon:ImageView menuButton:ImageView",
    "item_comment_replies_summary: show_hide_replies_button:TextView hide_replies_icon:ImageView",
    "comment_input_bar: comment_switcher:ViewSwitcher comment_actions comment_editor"
        + " add_comment_button add_annotation_button"
        + " comment_input:MentionMultiAutoCompleteTextView send_button",
    "comment_input_bar_annotation: timestamp_checkbox:CheckBox comment_switcher:ViewSwitcher"
        + " comment_input:MentionMultiAutoCompleteTextView send_button",
    "reply_edit_input: reply_input:MentionMultiAutoCompleteTextView"
        + " reply_progress:LinearProgressIndicator",
    "reply_action_chooser_dialog: resolve_button edit_button",
    "inspect_properties_dialog_fragment: properties_layer_name:TextView"
        + " properties_layer_type:TextView properties_icon:ImageView detail_list:RecyclerView",
    "inspect_iteration: recycler_view:RecyclerView hero",
    "inspect_item: title:TextView subtitle:TextView detail:TextView footer:TextView"
        + " image:ImageView",
    "detail_item_text: detail_title_text:TextView detail_subtitle_text:TextView",
    "detail_item_color: detail_title_text:TextView detail_subtitle_text:TextView"
        + " detail_icon:ImageView",
    "detail_item_title: detail_section_title:TextView",
    "detail_item_add: add_dimensions_button",
    "add_item: add_dimensions_button",
    "item_model_view: item_view_title:TextView item_view_icon:ImageView",
    "highlight_target_view: item_view_title:TextView item_view_icon:ImageView",
    "item_picker_dialog: item_picker_view:RecyclerView",
    "grid_layout_item: :MaterialButton",
    "item_loading_indicator:",
    "fragment_image_diff: size_id_txt_first:TextView size_id_txt_second:TextView"
        + " name_txt_first:TextView name_txt_second:TextView load_progress:LinearProgressIndicator"
        + " diffBackgroundView diffImageView:DiffImageView diffSeekBar:SeekBar tool_bar:Toolbar",
    "fragment_versions_diff: version_picker_container_first version_picker_container_second"
        + " size_txt:TextView date_txt:TextView empty_txt:TextView"
        + " versions_progress_first:CircularProgressIndicator"
        + " versions_progress_second:CircularProgressIndicator"
        + " versions_carousel_first:CarouselRecyclerView"
        + " versions_carousel_second:CarouselRecyclerView image_diff_button:Button"
        + " tool_bar:Toolbar",
    "prototype: prototype_scrollA:ScrollView prototype_scrollB:ScrollView"
        + " prototype_image:ImageView prototype_fragment_container",
    "fragment_files_viewer: toolbar:Toolbar view_pager:ViewPager right_window",
    "dialog_choice: primary_action_button leftOptionButton help_action_button dismiss_button",
    "dialog_diffchoice: diff_other_chooser_current diff_other_chooser_other",
    "download_target_dialog: save_locally_button open_as_button",
    "dialog_upload_progress: title_text:TextView progress_bar_upload:ProgressBar",
    "name_edit_layout: input_name:EditText",
    "ee_account_actions: ee_expanded_account_actions_button_1:MaterialButton"
        + " ee_expanded_account_actions_button_2:MaterialButton"
        + " ee_expanded_account_actions_button_3:MaterialButton"
        + " ee_expanded_account_actions_button_icon_1:ImageView"
        + " ee_expanded_account_actions_button_icon_2:ImageView",
  };

  /**
   * Every menu row must list at least one item, since these rows are not filtered for an empty
   * remainder and an empty id fails in res.
   */
  private static final String[] MENUS = {
    "navigation: accounts_list_menu_item action_search action_sandbox action_select",
    "menu_base_list: action_create_new",
    "menu_collection_home: action_collection_info action_edit_title action_select_files"
        + " action_compare_versions action_save_version_details",
    "menu_comment_annotation: action_annotation_discard action_annotation_done",
    "collaborator_menu: collaborator_set_editor_option collaborator_set_viewer_option"
        + " collaborator_menu_delete collaborator_menu_transfer_ownership",
    "permission_menu: menu_permission_editor menu_permission_viewer",
    "menu_diff_fragment: menu_background_toggle/teal_background_checked_text_view:CheckedTextView"
        + " menu_swap_files",
    "menu_files_viewer: action_properties action_scout/scout_icon:CheckedTextView"
        + " action_scout/annotation_indicator action_share",
    "menu_inspect_layers: action_inspect_info action_device_units action_reset_layers"
        + " action_layer_properties",
    "menu_projects: action_toolbar_group_by action_rename_project action_add action_merge_papers"
        + " menu_share action_more",
    "fragment_projects_search: search/search_src_text:AutoCompleteTextView",
    "menu_selection: action_delete_selected action_share_selected",
    "menu_single_comment: editComment deleteComment",
  };

  /**
   * Inflating through the app theme lets layouts and views that read theme attributes resolve
   * them, as they would in the running app.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  @Test
  public void layoutsHoldTheViewsTheCodeLooksUp() {
    for (String row : LAYOUTS) {
      // The name is the text before the first colon; a row with nothing after it, such as
      // "item_loading_indicator:", only checks that the layout inflates.
      String name = row.substring(0, row.indexOf(':'));
      // A fresh parent for each row keeps one layout's ids from being found in another's views.
      FrameLayout parent = new FrameLayout(context);
      // Attached, so that <merge> layouts inflate too; the ids are then found under the parent.
      LayoutInflater.from(context).inflate(res(name, "layout"), parent, true);
      // Skipping name.length() + 1 drops the colon; when nothing follows, trim gives "" and split
      // returns one empty string, which the isEmpty test skips.
      for (String want : row.substring(name.length() + 1).trim().split("\\s+")) {
        if (!want.isEmpty()) {
          check(name, parent, want);
        }
      }
    }
  }

  @Test
  public void menusHoldTheItemsTheCodeHandles() {
    for (String row : MENUS) {
      String name = row.substring(0, row.indexOf(':'));
      // The PopupMenu serves only to supply a Menu to inflate into.
      Menu menu = new PopupMenu(context, new View(context)).getMenu();
      new MenuInflater(context).inflate(res(name, "menu"), menu);
      for (String want : row.substring(name.length() + 1).trim().split("\\s+")) {
        // Only the first "/" matters: "action_scout/scout_icon:CheckedTextView" splits into the
        // item id "action_scout" and the view want "scout_icon:CheckedTextView", which check
        // splits again at ":".
        String[] parts = want.split("/");
        // res fails first when no such id exists anywhere in the app; the assertion below catches
        // an id that exists but is absent from this menu.
        MenuItem item = menu.findItem(res(parts[0], "id"));
        assertNotNull(name + " lacks " + parts[0], item);
        if (parts.length > 1) {
          // The item must have an action view, which the inflater builds from the menu resource,
          // before any view can be looked up inside it.
          assertNotNull(name + ": " + parts[0] + " has no action view", item.getActionView());
          check(name, item.getActionView(), parts[1]);
        }
      }
    }
  }

  /** Finds "id" or "id:Class" (an empty id names the layout's root) and checks its class. */
  private void check(String where, View root, String want) {
    // For example, "project_card:CardView" gives the id and the class, a bare "empty" gives only
    // the id, and ":ImageView" gives an empty id and a class.
    String[] parts = want.split(":");
    // An empty id takes the root's first child; for layouts the root is the FrameLayout parent, so
    // that child is the inflated layout's own root, or the first merged child for a <merge>
    // layout.
    View view = parts[0].isEmpty()
        ? ((android.view.ViewGroup) root).getChildAt(0)
        : root.findViewById(res(parts[0], "id"));
    assertNotNull(where + " lacks " + parts[0], view);
    if (parts.length > 1) {
      // Simple names are compared, so any class with that simple name passes, whatever its
      // package, and the failure message shows the actual class for comparison.
      assertTrue(where + ": " + want + " is a " + view.getClass().getName(),
          isA(view.getClass(), parts[1]));
    }
  }

  private static boolean isA(Class<?> type, String simpleName) {
    // The walk stops after Object, whose superclass is null, so subclasses pass; a
    // DismissibleRecyclerView satisfies "RecyclerView" if it extends a class of that name.
    // Interfaces are not checked.
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      if (c.getSimpleName().equals(simpleName)) {
        return true;
      }
    }
    return false;
  }

  private int res(String name, String type) {
    // getIdentifier returns 0 when the app has no resource of that name and type, and the
    // assertion turns that into a failure such as "layout/fragment_eol is missing".
    int id = context.getResources().getIdentifier(name, type, context.getPackageName());
    assertNotEquals(type + "/" + name + " is missing", 0, id);
    return id;
  }
}
