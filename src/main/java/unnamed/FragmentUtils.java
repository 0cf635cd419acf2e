/*
 * Static helpers that swap the screen in R.id.fragment_container and build the project, file and
 * image fragments. replaceFragmentWithTag commits a replace transaction, tags the fragment with
 * its simple class name and adds it to the back stack under the given tag. It also records
 * shared-element name pairs when a transition implementation exists. The factory methods set the
 * wrappers directly on the fragment fields, which BaseProjectFragment.onCreate keeps over saved
 * state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.Set;

public final class FragmentUtils {
    private static final String TAG = FragmentUtils.class.getSimpleName();

    public static void replaceFragment(
            FragmentManager2 fragmentManager,
            ActivityFragment fragment,
            Set<ViewNameKey> sharedElements) {
        replaceFragmentWithTag(fragmentManager, fragment, sharedElements, null);
    }

    public static void replaceFragmentWithTag(
            FragmentManager2 fragmentManager,
            ActivityFragment fragment,
            Set<ViewNameKey> sharedElements,
            String tag) {

        // A null manager or fragment logs a warning and commits nothing.
        if (fragmentManager == null || fragment == null) {
            Log.w(TAG, "Error replacing a fragment. A fragment or a fragment manager was null");

            return;
        }

        // A null set and an empty set both mean no shared elements.
        boolean useSharedElements = sharedElements != null && !sharedElements.isEmpty();

        // Flush pending transactions when there are no shared elements.
        if (!useSharedElements) {
            // Without shared elements, pending transactions run first; a failure there is logged
            // and the replace still goes ahead.
            try {
                fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Error while executePendingTransactions", e);
            }
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (useSharedElements) {
            for (ViewNameKey sharedElement: sharedElements) {
                View view = sharedElement.viewRef.get();
                String targetName = sharedElement.name;

                // Names are recorded only when a platform or support transition implementation
                // exists; otherwise shared elements are ignored.
                if (TransitionSupport.platformImpl != null || TransitionSupport.supportImpl != null) {
                    String sourceName = AccessibilityCompat.getTransitionName(view);
                    // Every source view must have a transition name.
                    if (sourceName == null) {
                        throw new IllegalArgumentException(
                                "Unique transitionNames are required for all sharedElements");
                    }

                    // Both lists are created together, so checking the source list is enough for
                    // both.
                    if (transaction.sharedElementSourceNames == null) {
                        transaction.sharedElementSourceNames = new ArrayList<>();
                        transaction.sharedElementTargetNames = new ArrayList<>();
                    } else {
                        // A repeated target or source name throws, so each pair must be unique
                        // within the transaction.
                        if (transaction.sharedElementTargetNames.contains(targetName)) {
                            throw new IllegalArgumentException("A shared element with the target name '"
                                    + targetName + "' has already been added to the transaction.");
                        }
                        if (transaction.sharedElementSourceNames.contains(sourceName)) {
                            throw new IllegalArgumentException("A shared element with the source name '"
                                    + sourceName + "' has already been added to the transaction.");
                        }
                    }
                    transaction.sharedElementSourceNames.add(sourceName);
                    transaction.sharedElementTargetNames.add(targetName);
                }
            }
        }

        transaction.setReorderingAllowed();
        transaction.replace(
                R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        // A null tag adds an unnamed back stack entry.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public static BaseProjectFragment newProjectFragment(ProjectWrapper project, Bundle optionalArguments) {
        // Validate arguments.
        if (project == null) {
            // Without a project no fragment is built.
            return null;
        }

        ProjectHomeFragment fragment = new ProjectHomeFragment();
        fragment.project = project;
        if (optionalArguments != null) {
            fragment.setArguments(optionalArguments);
        }

        return fragment;
    }

    public static BaseProjectFragment newFileFragment(ProjectWrapper project, FileWrapper file, Bundle optionalArguments) {
        // Unlike newProjectFragment, a null project is not rejected here.
        CollectionHomeFragment fragment = new CollectionHomeFragment();
        fragment.project = project;
        fragment.file = file;
        if (optionalArguments != null) {
            fragment.setArguments(optionalArguments);
        }

        return fragment;
    }

    public static BaseProjectFragment newImageFragment(ProjectWrapper project, FileWrapper file, Bitmap placeholderBitmap) {
        FilesViewerFragment fragment = new FilesViewerFragment();
        fragment.project = project;
        fragment.file = file;
        fragment.placeholderBitmap = placeholderBitmap;
        // No arguments bundle is set on this fragment.
        return fragment;
    }

}
