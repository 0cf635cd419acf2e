/*
 * Base for the app's dialog fragments: it injects dependencies on attach, applies the dialog
 * theme, and caps the dialog width each time the fragment starts. It also gives subclasses a
 * shared helper that logs a screen view through the injected analytics logger.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public class BaseDialogFragment extends DialogFragmentBase {

  public Provider2<AnalyticsLogger> eventLogger;

  @Override
  public void onStart() {
    super.onStart();
    // Width is applied again on every start, so the cap is recomputed for the current display
    // metrics.
    setDialogWidth(rootView, dialog);
  }

  /**
   * Does nothing when either argument is null. Screens narrower than the dialog_width dimension
   * get a full-width dialog, and wider ones get exactly that width: with a 600px cap, a 480px
   * screen gives MATCH_PARENT and a 1080px screen gives 600.
   */
  public static void setDialogWidth(View view, Dialog dialog) {
    if (view == null || dialog == null) {
      return;
    }
    Resources res = view.getResources();
    int maxWidth = res.getDimensionPixelSize(R.dimen.dialog_width);
    int windowWidth = res.getDisplayMetrics().widthPixels;

    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    params.width = windowWidth < maxWidth ? WindowManager.LayoutParams.MATCH_PARENT : maxWidth;
    dialog.getWindow().setAttributes(params);

    view.requestLayout();
  }

  public final void trackScreen(String idValue, String name) {
    eventLogger.get().logScreenView(AnalyticsLogger.createScreenBundle(idValue, name));
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so the injected providers are set before any later
    // lifecycle code uses them.
    FragmentInjector.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is DialogFragment's normal style; only the theme is overridden.
    setStyle(0, R.style.AppTheme_Dialog);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new DialogWidthShowListener(this, dialog));
    return dialog;
  }
}
