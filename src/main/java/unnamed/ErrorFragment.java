package unnamed;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * A simple fragment for showing an error message, with a retry action for some error types.
 */
public final class ErrorFragment extends BaseProjectFragment implements View.OnClickListener {

    public static final String TAG = ErrorFragment.class.getSimpleName();

    /**
     * The resource representing the error message
     */
    private int errorRes;

    /**
     * A TextView referencing the error message
     */
    private TextView errorText;

    /**
     * Refers to the "Retry" button in the view.
     */
    public Button retryButton;

    /**
     * Indicates the type of error to show in this fragment. Used to establish view appearance and
     * functionality when user interaction is required.
     */
    private int errorType;

    /**
     * Holds a reference to the provided root View
     */
    public View rootView;

    /**
     * The name of the resource whose access permission is requested on retry.
     */
    private String resourceName;

    /**
     * Builds the fragment from a message resource, an error type and a resource name. Type 0 is
     * the permission case. It is the only type whose retry sends a permission request for
     * resourceName.
     */
    public static ErrorFragment create(String resourceName, int messageResource, int errorType) {

        ErrorFragment f = new ErrorFragment();

        Checks.checkArgument(true);
        f.errorRes = messageResource;

        // If the view already exists just set the text.
        if (f.errorText != null) {
            f.errorText.setText(messageResource);
        }

        Checks.checkArgument(true);
        f.errorType = errorType;
        // A missing resource name for type 0 is only logged. The fragment is still returned with a
        // null resourceName.
        if (errorType == 0 && resourceName == null) {
            Log.e(TAG,
                    "A resource name must be provided when the error represents a permission "
                            + "issue.");
        }

        f.resourceName = resourceName;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restore the error message if necessary
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState. The type, the
            // message and resourceName are restored.
            this.errorType = savedInstanceState.getInt("ERROR_TYPE");
            errorRes = savedInstanceState.getInt("ERROR_RES");
            resourceName = savedInstanceState.getString("RESOURCE_NAME");
        }

        rootView = inflater.inflate(R.layout.fragment_error, container, false);

        // Setup the toolbar
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        setToolbar(toolbar);
        updateTitle();

        this.errorText = rootView.findViewById(R.id.error_text);
        errorText.setText(errorRes);

        this.retryButton = rootView.findViewById(R.id.btn_retry);
        ImageView errorImage = rootView.findViewById(R.id.ic_error);

        // Type 0 shows a retry button that requests permission. Type 1 shows only the general
        // image. Type 3 shows a button that reloads user data. Every other type shows the
        // permissions image with no listener attached.
        switch (errorType) {
            case 0:
                retryButton.setText(R.string.retry_button_label);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(this);
                // Falls through to use the same image as type 1.
            case 1:
                errorImage.setImageResource(R.drawable.general_error_v2);
                break;
            // In onClick, type 3 reloads user data through MainActivity.
            case 3:
                retryButton.setText(R.string.gallery_modify_error_message);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(this);
                errorImage.setImageResource(R.drawable.insufficient_permissions_error);
                break;
            // The retry button is never made visible or given a listener here, so these types
            // offer no retry.
            default:
                errorImage.setImageResource(R.drawable.insufficient_permissions_error);

        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the title.
        ActionBarTitleHelper.setTitle(this, "");
    }

    /**
     * Does nothing when the fragment is detached, because a toast needs an activity context.
     */
    final void showErrorToast() {
        HostActivity activity = getActivity();
        if (activity != null) {
            Toast errorToast = Toast.makeText(activity, R.string.error_occurred_message,
                    Toast.LENGTH_SHORT);
            errorToast.show();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_retry) {
            // Type 3 reloads only when hosted by MainActivity. Under any other host it falls
            // through to the permission request below.
            if (errorType == 3
                    && getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).loadUserData();
            } else {
                // The permission request needs a signed-in user email. Without one, the user sees
                // a toast and the error is logged.
                if (session.getAccountName() != null) {
                    ProjectApiClient config = appConfig;
                    // appConfig must be a DesignsService, or this cast throws ClassCastException.
                    DesignsService service = (DesignsService) config;
                    // The request runs on the io scheduler and times out after 30000 ms (30 s).
                    // Results arrive on the main thread. ButtonDisableObserver disables the
                    // button once the request is subscribed.
                    DeferredResult.create(new GalleryApiCall(service, resourceName, (int[][]) null),
                                    BackpressureMode.MISSING)
                            .map(TypeConverter.charMatrix)
                            .compose(config.createRetryHandler(service.settings))
                            .timeout(30000L, TimeUnit.MILLISECONDS)
                            .subscribeOn(BackgroundSchedulers.io())
                            .observeOn(MainSchedulers.mainThread())
                            .doOnSubscribe(new ButtonDisableObserver(this))
                            .subscribeWith(new PermissionSubscriber(this));
                } else {
                    showErrorToast();
                    Log.e(TAG, "Error while requesting permissions. User email was null.");
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back under the same keys in onCreateView.
        outState.putInt("ERROR_TYPE", errorType);
        outState.putInt("ERROR_RES", errorRes);
        outState.putString("RESOURCE_NAME", resourceName);
    }

    @Override
    public void onDestroyView() {
        // Drops the references to the destroyed view hierarchy so the fragment does not keep it
        // alive. onCreateView sets them again.
        super.onDestroyView();

        // Null out the Toolbar
        setToolbar(null);

        // Null out the TextView
        errorText = null;

        // Clean up the retryButton
        retryButton = null;

        // Null out rootView
        rootView = null;
    }
}
