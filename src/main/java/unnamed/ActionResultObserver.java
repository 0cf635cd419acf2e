/*
 * Receives the outcome of a link-opening request started by UrlActionHandler and turns it into a
 * screen change on the host activity. A successful result, a ResourceState, picks an image, file
 * or project fragment depending on which of version and collection are set. That fragment is
 * swapped into the fragment container and added to the back stack. A failure carrying an ApiError
 * is mapped to an ErrorFragment or to a toast, and any other failure is logged and shows the
 * toast. The activity is held only weakly through ErrorToast, so once it has been collected, error
 * handling stops after a log line.
 */
package unnamed;

import android.util.Log;

import java.lang.ref.WeakReference;

final class ActionResultObserver<T> extends BaseAsyncTask {

    /**
     * Fragment manager captured when the request started. onNext commits into this one, whereas
     * onError asks the activity for its current manager.
     */
    final FragmentManager2 host;
    /**
     * Holds the weak activity reference, the action type and the resource name that are used to
     * pick and word the error screens.
     */
    private final ErrorToast errorToast;

    public ActionResultObserver(WeakReference activityRef, int kind, String resourceName,
            FragmentManager2 host) {
        this.host = host;
        errorToast = new ErrorToast(activityRef, kind, resourceName);
    }

    @Override
    public final void onStart() {
        String str = UrlActionHandler.TAG;
    }

    @Override
    public final void onError(Throwable th) {
        ErrorFragment errorFragment;
        ErrorToast errorToast = this.errorToast;
        // This is null once the activity has been garbage collected; no UI can be shown then, so
        // the error is only logged.
        AuthenticationActivity activity = errorToast.activity.get();
        if (activity == null) {
            String str = UrlActionHandler.TAG;
            Log.e(str, "Could not handle error. Main activity was null.");
            return;
        }
        // Only an ApiException with a non-null error gets a dedicated screen. Everything else
        // falls through to the log-and-toast path at the end.
        if (th instanceof ApiException) {
            Object obj = ((ApiException) th).error;
            if (obj != null) {
                // Switches on the ordinal of the status code.
                switch (((ApiError) obj).code.ordinal()) {
                    case 5:
                        // Retryable failures get the organization-not-found screen. Otherwise kind
                        // 2 (PROJECT in UrlActionHandler.int2str) reports a missing project, and
                        // any other kind reports a missing file.
                        if (!activity.isRetryable(th)) {
                            errorFragment = ErrorFragment.create(errorToast.resourceName, errorToast.kind == 2 ? R.string.error_project_not_found : R.string.error_file_not_found, 1);
                            break;
                        } else {
                            errorFragment = ErrorFragment.create(errorToast.resourceName, R.string.error_organization_not_found, 3);
                            break;
                        }
                    case 7:
                        errorFragment = ErrorFragment.create(errorToast.resourceName, R.string.error_permission_denied, 0);
                        break;
                    // This case shows no fragment; errorFragment stays null, so the transaction
                    // below is skipped.
                    case 16:
                        Log.e(UrlActionHandler.TAG, "Error executing an intent action.", th);
                        errorToast.showToast();
                        errorFragment = null;
                        break;
                    default:
                        errorFragment = ErrorFragment.create(errorToast.resourceName, R.string.error_generic, 2);
                        break;
                }
                // Adding the transaction to the back stack lets Back return from the error screen
                // to what was shown before it.
                if (errorFragment != null) {
                    FragmentTransaction a = activity.getHostFragmentManager().beginTransaction();
                    a.replace(R.id.fragment_container, errorFragment);
                    a.addToBackStack(null);
                    a.commit();
                }
                // Returning here means the generic log and toast below run only for errors without
                // an ApiError.
                return;
            }
        }
        Log.e(UrlActionHandler.TAG, "Error executing an intent action.", th);
        errorToast.showToast();
    }

    @Override
    public final void onNext(Object obj) {
        ResourceState resourceState = (ResourceState) obj;
        String str = UrlActionHandler.TAG;
        String.valueOf(String.valueOf(resourceState)).length();
        BaseProjectFragment baseProjectFragment;
        // The most specific level present wins: a version opens the image fragment, otherwise a
        // collection opens the file fragment, otherwise the project fragment. For a version, the
        // static MediaViewModel.currentFile is first set to a FileRecord built from the version
        // and the collection's name, stamped with the current time.
        if (resourceState.getVersion() != null) {
            MediaViewModel.currentFile = new FileRecord(resourceState.getVersion(), resourceState.getCollection().name, null, System.currentTimeMillis());
            ProjectBuilder newBuilder = ProjectWrapper.newBuilder();
            newBuilder.setProject(resourceState.getProject());
            ProjectWrapper build = newBuilder.build();
            FileWrapperBuilder builder = FileWrapper.builder();
            builder.setFile(resourceState.getCollection());
            baseProjectFragment = FragmentUtils.newImageFragment(build, builder.build(), null);
        } else if (resourceState.getCollection() != null) {
            ProjectBuilder newBuilder2 = ProjectWrapper.newBuilder();
            newBuilder2.setProject(resourceState.getProject());
            ProjectWrapper build2 = newBuilder2.build();
            FileWrapperBuilder builder2 = FileWrapper.builder();
            builder2.setFile(resourceState.getCollection());
            baseProjectFragment = FragmentUtils.newFileFragment(build2, builder2.build(), null);
        } else {
            ProjectBuilder newBuilder3 = ProjectWrapper.newBuilder();
            newBuilder3.setProject(resourceState.getProject());
            baseProjectFragment = FragmentUtils.newProjectFragment(newBuilder3.build(), null);
        }
        FragmentManager2 fragmentManager2 = this.host;
        if (baseProjectFragment != null) {
            FragmentTransaction a = fragmentManager2.beginTransaction();
            // The fragment's simple class name becomes its tag, so the fragment can later be found
            // by tag.
            a.replaceWithTag(R.id.fragment_container, baseProjectFragment, baseProjectFragment.getClass().getSimpleName());
            a.addToBackStack(null);
            a.commit();
            // Runs the committed transaction immediately instead of on a later main-thread pass.
            fragmentManager2.executePendingTransactions();
        }
    }
}
