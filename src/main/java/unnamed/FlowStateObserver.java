/*
 * Observer that PrototypeFragment uses for two streams, chosen by constructor: load progress and
 * the list of loaded flows. For progress it updates the title, the progress indicator and the
 * image switcher. On success it also schedules the flow display after one second and the back
 * action after two. For the flow list it loads the flow whose name equals targetFlowName, or the
 * first flow when no target is set or none matches.
 */
package unnamed;

import android.util.Log;

import java.util.List;

final class FlowStateObserver implements Callback3 {
    // Picks what onChanged() handles: 0 for load progress, 1 for the loaded flow list.
    private final int selector;
    private final PrototypeFragment fragment;

    public FlowStateObserver(PrototypeFragment prototypeFragment) {
        this.selector = 0;
        this.fragment = prototypeFragment;
    }

    public FlowStateObserver(PrototypeFragment fragment, byte[] b) {
        this.selector = 1;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                PrototypeFragment prototypeFragment = this.fragment;
                Resource2 resource2 = (Resource2) obj;
                LoadResult loadResult = (LoadResult) resource2.data;
                // The status is shifted down by one. Status 1 takes the success branch, status 2
                // the error branch, and any other value is handled as an in-progress update.
                switch (resource2.status - 1) {
                    case 0:
                        prototypeFragment.titleView.setText(R.string.prototype_loaded);
                        prototypeFragment.setProgress(loadResult.loadedCount);
                        prototypeFragment.imageSwitcher.showNext();
                        // Both delays are counted from this moment on the root view, so
                        // ShowFlowRunnable runs about one second before the short[]-selected
                        // DelayedActionRunnable.
                        prototypeFragment.rootView.postDelayed(new ShowFlowRunnable(prototypeFragment, loadResult), 1000L);
                        prototypeFragment.rootView.postDelayed(new DelayedActionRunnable(prototypeFragment, (short[]) null), 2000L);
                        return;
                    case 1:
                        Throwable th = resource2.error;
                        prototypeFragment.titleView.setText(R.string.prototype_load_error);
                        return;
                    default:
                        String.valueOf(String.valueOf(loadResult)).length();
                        // While loadResult is empty the bar is indeterminate. Once it has data,
                        // the maximum is set from maxCount before the loaded count is applied.
                        prototypeFragment.progressIndicator.setIndeterminate(loadResult.isEmpty());
                        if (!loadResult.isEmpty()) {
                            prototypeFragment.progressIndicator.setMax(loadResult.maxCount);
                        }
                        prototypeFragment.setProgress(loadResult.loadedCount);
                        return;
                }
            default:
                PrototypeFragment prototypeFragment2 = this.fragment;
                List<Flow> list2 = (List) obj;
                // A null or empty list loads nothing.
                if (list2 == null || list2.isEmpty()) {
                    return;
                }
                if (prototypeFragment2.targetFlowName != null) {
                    for (Flow flow : list2) {
                        String str = flow.flowName;
                        if (str.equals(prototypeFragment2.targetFlowName)) {
                            String str2 = prototypeFragment2.targetFlowName;
                            StringBuilder sb = new StringBuilder(str.length() + 34);
                            sb.append("Loading a flow. Target matched to ");
                            sb.append(str);
                            prototypeFragment2.loadFlow(flow);
                            return;
                        }
                    }
                    // After the warning, control falls through to loading the first flow.
                    Log.w(PrototypeFragment.TAG, "A target flow name was provided, but was not found in the loaded flows.");
                }
                prototypeFragment2.loadFlow((Flow) list2.get(0));
                return;
        }
    }
}
