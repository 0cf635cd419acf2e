/*
 * Lets a debuggable or internal build pick the backend sandbox from a single-choice dialog.
 * onAttach reads the stored id; a list tap only records the choice, Cancel dismisses, and OK, when
 * the choice differs from the stored id, saves its host name, empties the gallery database on the
 * executor and restarts the app. Sandbox ids 1 to 3 map to list positions 0 to 2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.apps.improv.roomdb.GalleryDatabase;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class SandboxDialogFragment extends BaseDialogFragment
    implements DialogInterface.OnClickListener {

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    selectedSandbox = GalleryChannelFactory.getSandboxId(this.preferences);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Context context = this.getActivity();
    AlertDialogBuilder builder = new AlertDialogBuilder(context);
    builder.setTitle(R.string.sandbox_dialog_title);

    String[] items = {"CANARY", "STAGING", "DEV"};
    int selectedSandbox = this.selectedSandbox;
    // Ids start at 1, so a stored id of 2 preselects position 1, STAGING.
    int which = selectedSandbox - 1;
    if (selectedSandbox == 0) {
      throw null;
    }
    builder.setSingleChoiceItems(items, which, this);

    DialogInterface.OnClickListener listener = this;
    builder.setPositiveButton(android.R.string.ok, listener);
    builder.setNegativeButton(android.R.string.cancel, listener);
    return builder.create();
  }

  public SharedPreferences preferences;
  private int selectedSandbox;
  public ExecutorService executor;
  public GalleryDatabase galleryDatabase;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_NEGATIVE) {
      dialog.dismiss();
      return;
    } else if (which == DialogInterface.BUTTON_POSITIVE) {
      int newSandbox = this.selectedSandbox;
      Context context = getContext();
      boolean isDebuggable = BitmapUtils.isDebuggable(context);
      // Only debuggable or internal builds may switch; on other builds OK just dismisses the
      // dialog.
      boolean allowSandboxChange = isDebuggable || BitmapUtils.isInternalBuild(context);
      if (allowSandboxChange) {
        int currentSandbox = GalleryChannelFactory.getSandboxId(this.preferences);
        if (currentSandbox != newSandbox) {
          SharedPreferences.Editor editor = this.preferences.edit();
          String hostStr = MessageConverter.sandboxName(newSandbox);
          if (newSandbox == 0) {
            throw null;
          }
          // commit writes synchronously, unlike apply, so the new host is stored before
          // System.exit ends the process.
          editor.putString("com.google.android.apps.improv.key.SANDBOX_HOST", hostStr)
              .commit();
          // The database is cleared on the executor while this thread blocks on get; a failure is
          // logged and the restart still goes ahead.
          Future<?> task = this.executor.submit(new VisibilityUpdateRunnable(this));
          try {
            task.get();
          } catch (ExecutionException | InterruptedException e) {
            String simpleName = this.getClass().getSimpleName();
            Log.e(simpleName, "Error clearing the Gallery database.", e);
          }

          // Relaunch the app in a fresh task and end this process.
          PackageManager packageManager = context.getPackageManager();
          String packageName = context.getPackageName();
          Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
          // NEW_TASK with CLEAR_TASK drops the existing activities, so the app starts again from
          // its launch activity.
          launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          context.startActivity(launchIntent);
          System.exit(0);
        }
      }
      dialog.dismiss();
      return;
    } else {
      // Any other which is a list position: 0 to 2 become ids 1 to 3, held until OK, and the
      // dialog stays open.
      int[] sandboxIds = {1, 2, 3};
      if (which >= 0 && which < 3) {
        int index = which;
        this.selectedSandbox = sandboxIds[index];
      }
      return;
    }
  }
}
