/*
 * Gathers static UI helpers: SDK checks, enabling, focus and keyboard handling, system bar hiding
 * and status bar color, screen queries, camera and gallery launches, and dialogs. hideSystemUi
 * returns the old flags for a later restoreSystemUi, and both post their change to run on the
 * view's queue. startCameraCapture returns null while it requests permissions, so the caller must
 * call it again once they are granted. Otherwise it starts the camera with request code 600, and
 * startImagePick uses 610. Most helpers do nothing when given a null view, window or context.
 */
package unnamed;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Utilities for managing the user interface.
 */
public final class UiUtil {
  private static final String TAG = UiUtil.class.getSimpleName();

  /**
   * Computed once when the class loads, from the running device's API level.
   */
  public static final boolean SDK_AT_LEAST_22 = VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP_MR1;
  public static final boolean SDK_AT_LEAST_23 = VERSION.SDK_INT >= VERSION_CODES.M;
  public static final boolean SDK_AT_LEAST_24 = VERSION.SDK_INT >= VERSION_CODES.N;
  public static final boolean SDK_AT_LEAST_26 = VERSION.SDK_INT >= VERSION_CODES.O;

  /** Touch size in density-independent pixels used by {@link #getMinTouchSize}. */
  static final float MIN_TOUCH_SIZE = 40;

  public static Integer cachedValue;

  public static boolean isMainThread() {
    // A thread with no looper gets null from myLooper and so returns false.
    return ObjectUtils.equal(Looper.getMainLooper(), Looper.myLooper());
  }

  /**
   * Sets the parent before walking its children depth first, so every view in the subtree ends
   * with the same state.
   */
  public static void setEnabledRecursive(View view, boolean enabled) {
    if (view == null) {
      return;
    }
    view.setEnabled(enabled);
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); ++i) {
      View child = group.getChildAt(i);
      setEnabledRecursive(child, enabled);
    }
  }

  /** Hides the system bars and returns the previous system UI visibility flags. */
  public static int hideSystemUi(View view) {
    if (view == null) {
      return 0;
    }
    // Read before posting, because the posted runnable changes the flags later.
    int previousSystemUiVisibility = view.getSystemUiVisibility();
    view.post(new VisibilityRunnable(view));
    return previousSystemUiVisibility;
  }

  public static void restoreSystemUi(View view, int visibility) {
    if (view == null) {
      return;
    }
    view.post(new SystemUiRunnable(view, visibility));
  }

  public static int getStatusBarHeight(Context context) {
    if (context == null) {
      return 0;
    }
    Resources resources = context.getResources();
    // Looks up the framework's own dimen by name; an id of 0 means it wasn't found, and 0 is
    // returned.
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
  }

  public static void setStatusBarColor(Window window, int color) {
    if (window == null) {
      return;
    }
    window.setStatusBarColor(color);
  }

  public static int getStatusBarColor(Window window) {
    if (window != null) {
      return window.getStatusBarColor();
    }
    // Falls back to a fixed constant color when there is no window.
    return (int) 0x80000000;
  }

  /**
   * Tells whether the device has a tablet-sized screen.
   */
  public static boolean isTablet(Resources resources) {
    Configuration configuration = resources.getConfiguration();
    boolean isTablet;
    // A size class above LARGE counts as a tablet; otherwise a smallest width of 600dp or more
    // decides. A NORMAL screen with smallest width 360 gives false.
    if ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
            <= Configuration.SCREENLAYOUT_SIZE_LARGE) {
      isTablet = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
              > Configuration.SCREENLAYOUT_SIZE_LARGE
              || configuration.smallestScreenWidthDp >= 600;
    } else {
      isTablet = true;
    }
    return isTablet;
  }

  /** Shows a soft-keyboard if no hard keyboard is present and focuses on a particular view. */
  public static void showKeyboard(View view) {
    if (view == null) {
      return;
    }
    Context context = view.getContext();
    if (context == null) {
      return;
    }

    Resources resources = context.getResources();
    // Acts only when no hardware keyboard is reported; focus is requested first so the soft input
    // attaches to this view.
    if (resources.getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS) {
      InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
              Context.INPUT_METHOD_SERVICE);
      view.requestFocus();
      if (imm != null) {
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
      }
    }
  }

  public static void hideKeyboard(View view) {
    if (view == null || view.getContext() == null) {
      return;
    }
    InputMethodManager imm =
            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      // Uses the view's window token, so any view in that window can close the keyboard.
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /** Returns {@code true} if the system is configured to show a navigation bar. */
  public static boolean hasNavigationBar(Resources resources) {
    // An id of 0 (resource not found) makes getBoolean throw Resources.NotFoundException.
    int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
    return resources.getBoolean(resourceId);
  }

  public static boolean isAccessibilityDisabled(Context context) {
    // Assumes the accessibility service is present; a null service would throw here.
    return !((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
            .isEnabled();
  }

  public static void resetGroup(View root) {
    if (root instanceof ViewGroup) {
      TransitionManager.reset((ViewGroup) root);
    }
  }

  /**
   * Requests missing permissions, or starts a camera capture into a new file and returns its
   * content Uri.
   */
  public static Uri startCameraCapture(ActivityFragment fragment) {
    // Adds each of the camera, write-storage and read-storage permissions that is missing. If any
    // is missing, it asks for all of them with request code 20 and returns null without starting
    // the camera.
    final List<String> needPermissions = new ArrayList<>(2);
    if (!PermissionUtils.hasPermission(fragment.activity(), Manifest.permission.CAMERA)) {
      needPermissions.add(Manifest.permission.CAMERA);
    }
    if (!PermissionUtils.hasPermission(
            fragment.activity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    if (!PermissionUtils.hasPermission(
            fragment.activity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
      needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if (!needPermissions.isEmpty()) {
      int titleId = R.string.permission_camera_rationale;
      PermissionUtils.requestPermissions(
              fragment,
              fragment.getString(titleId),
              20,
              needPermissions.toArray(new String[needPermissions.size()]));
      return null;
    }

    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Throws when no installed activity can handle the capture intent.
    if (captureIntent.resolveActivity(fragment.activity().getPackageManager()) == null) {
      throw new IllegalStateException(fragment.getString(R.string.error_no_camera_app));
    }
      Context context = fragment.activity();
      Context context2 = fragment.activity();

      context2.getClass();

      // The name is IMG_ plus a timestamp to the second in US locale, so two captures in the same
      // second get the same name.
      String imgName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
          Log.e(TAG, "Could not mount the external storage for a photo capture");
          throw new IllegalStateException(context2.getString(R.string.error_storage_unavailable));
      }
      File dir;
      // Saves into a Captures folder in the app's external files dir. The mkdirs result is ignored
      // and the isDirectory check decides.
      dir = new File(context2.getExternalFilesDir(null), "Captures");
      dir.mkdirs();
      if (!dir.isDirectory()) {
          Log.e(TAG, "Could not create a directory for a photo capture");
          throw new IllegalStateException(context2.getString(R.string.error_capture_directory));
      }
      Uri extraOutput;
      File imgFile = new File(dir, imgName);
      // Loads the file provider's configured roots for this authority string.
      RootsConfig info = FileProvider.a(context, "com.google.android.apps.improv.fileprovider");

      Map.Entry<String, File> mostSpecificMatch = null;
      String imgPath = null;
      try {
          imgPath = imgFile.getCanonicalPath();
      } catch (IOException e) {
          throw new IllegalArgumentException("Failed to resolve canonical path for " + imgFile);
      }

      // Find the most-specific root path containing the file
      for (Map.Entry<String, File> root : info.roots.entrySet()) {
          String rootPath = root.getValue().getPath();
          if (imgPath.startsWith(rootPath) && (mostSpecificMatch == null || rootPath.length() > mostSpecificMatch.getValue().getPath().length())) {
              mostSpecificMatch = root;
          }
      }

      if (mostSpecificMatch == null) {
          throw new IllegalArgumentException("Failed to find configured root that contains " + imgPath);
      } else {
          String rootPath = mostSpecificMatch.getValue().getPath();
          String replacedPath = rootPath.endsWith("/") ? imgPath.substring(rootPath.length()) : imgPath.substring(rootPath.length() + 1);
          String encodedPath = Uri.encode(mostSpecificMatch.getKey()) + '/' + Uri.encode(replacedPath, "/");
          Uri.Builder builder = new Uri.Builder();
          builder.scheme("content").authority(info.authority).encodedPath(encodedPath);
          extraOutput = builder.build();
      }
    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, extraOutput);
    // Request code 600 lets the caller spot the result; the returned Uri is where the camera
    // writes the photo.
    fragment.startActivityForResult(captureIntent, 600);

    return extraOutput;
  }

  public static void startImagePick(ActivityFragment fragment) {
    // Asks for openable images and allows picking more than one; results come back with request
    // code 610.
    Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT);
    photoIntent.addCategory(Intent.CATEGORY_OPENABLE);
    photoIntent.setType("image/*");
    photoIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

    fragment.startActivityForResult(photoIntent, 610);
  }

  /** Binds some views to their enabled state on text entry. */
  public static void bindTextToViews(EditText editText, View... views) {
    // Adding the listener does not check the current text, so the views change only after the
    // first edit.
    editText.addTextChangedListener(new TextEnableWatcher(editText, views));
  }

  /**
   * Returns the minimum touch size in pixels.
   */
  public static int getMinTouchSize(Context context) {
    ActivityUtils.requireTrue(true);
    context.getClass();
    float density = context.getResources().getDisplayMetrics().density;
    // The cast truncates: density 2.0 gives 80 px and 1.5 gives 60.
    return (int) (MIN_TOUCH_SIZE * density);
  }

  public static void animateStatusBarColor(Window w, int fromColor, int toColor, long duration) {
    if (w == null) {
      return;
    }

    // ArgbEvaluator blends each color channel, and the listener applies every frame to the window.
    ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(duration);
    animator.addUpdateListener(new StatusBarColorListener(w));
    animator.start();
  }

  /** Shows a confirmation dialog whose positive button runs the given callback. */
  public static void showConfirmDialog(Context context,
      int messageResourceId, Runnable confirmCallback) {
    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
    DialogParams params = alertDialogBuilder.params;
    // Sets the message on the builder's params directly, resolved from this resource id.
    params.message = params.context.getText(messageResourceId);
    alertDialogBuilder.setPositiveButton(R.string.confirm_button, new RunnableClickListener(confirmCallback));
    alertDialogBuilder.setNegativeButton(
        android.R.string.cancel, DialogClickListener2.cancelListener);
    alertDialogBuilder.create().show();
  }
}
