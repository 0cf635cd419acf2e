/*
 * Shows a full-width list of iterations as a titleless dialog that closes on an outside touch.
 * onCreate reads the current iteration from the arguments, and the adapter built in onCreateView
 * reads it, so onCreate must run first. Each onResume asks the service for the collection's data,
 * observes it on the main thread and registers the observer for disposal. onStart sizes the window
 * and logs a screen view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog that renders a list of iterations with the specified current iteration marked as
 * selected. Intended to select an iteration from the choices.
 */
public final class IterationSelectionDialog extends DisposingFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View rootView = inflater.inflate(R.layout.inspect_iteration, container, /* attachToRoot= */
        false);
    final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter reads iteration and imageLoader in its constructor, so both must be set by now.
    adapter = new IterationListAdapter(this);
    recyclerView.setAdapter(adapter);
    emptyView = rootView.findViewById(R.id.hero);
    return rootView;
  }

  @Override
  public void onStart() {
    Resources res = getResources();
    DisplayMetrics dm = res.getDisplayMetrics();
    Dialog dialog = this.dialog;
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    // Leaves one margin on each side. A 1080-pixel-wide screen with a 48-pixel margin gives a
    // width of 1080 - 96 = 984.
    params.width = dm.widthPixels - 2 * res.getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
    params.height = dm.heightPixels - 2 * res.getDimensionPixelOffset(R.dimen.activity_vertical_margin);
    dialog.getWindow().setAttributes(params);
    // The size is written into the window attributes before the superclass's onStart runs.
    super.onStart();

    analytics.get().logScreenView(
        AnalyticsLogger.createScreenBundle("versions_history", "IterationSelectionDialog"));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // dataSource must already be set when onAttach runs, because its credentials become the
    // service used in onResume.
    iterationService = dataSource.credentials;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = arguments;
    // Without arguments iteration stays null. A missing key gives the default instance.
    if (args != null) {
      iteration = ProtoTransport.getProto(args,
          "com.google.android.apps.improv.key.CURRENT_ITERATION", EntryMessage.DEFAULT_INSTANCE);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog res = super.onCreateDialog(savedInstanceState);
    res.requestWindowFeature(Window.FEATURE_NO_TITLE);
    res.setCanceledOnTouchOutside(true);
    return res;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Fetched again on every resume, so returning to the dialog reloads the list.
    EntryMessage collection = ProtoTransport.getProto(arguments,
        "com.google.android.apps.improv.key.COLLECTION", EntryMessage.DEFAULT_INSTANCE);
    TimerMetric tracker = iterationRepository.newMetric();
    DeferredResult deferredResult =
        iterationService.createFile(collection).observeOn(MainThreadScheduler.get())
            .doFinally(new HideProgressListener(this));
    InspectInfoSubscriber observer =
        new InspectInfoSubscriber(this, tracker);
    deferredResult.subscribe(observer);
    // The observer is registered with addDisposable.
    addDisposable(observer);
  }

  /**
   * The hero view found in onCreateView.
   */
  public View emptyView;

  public VisualElementLogger imageLoader;

  public CredentialsManager dataSource;

  public Provider2<AnalyticsLogger> analytics;

  public TimerManager iterationRepository;

  public IterationListAdapter adapter;

  private ProjectApiClient iterationService;

  public EntryMessage iteration;
}
