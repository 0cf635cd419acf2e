/*
 * A CollectionHomeFragment shown after an upload, with its list disabled on resume and its menu
 * hidden. An update error or noOp finishes the host activity. Before title edits are applied, a
 * host that is a ViewAttachListener is told that the root view is detached.
 */
package unnamed;

import android.os.Bundle;

public final class ProjectNamingFragment extends CollectionHomeFragment {

    @Override
    public final void onUpdateError(Throwable error) {
        super.onUpdateError(error);
        getHostActivity().finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        recyclerView.setEnabled(false);
    }

    @Override
    public final void applyTitleEdits(LabeledPosition[] highlights) {
        HostActivity hostActivity = getHostActivity();

        if (hostActivity instanceof ViewAttachListener) {
            ((ViewAttachListener) hostActivity).onViewDetached(rootView);
        }


        super.applyTitleEdits(highlights);
    }

    @Override
    public final void noOp() {
        getHostActivity().finish();
    }

    @Override
    public final void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // The collection home's menu is not offered in this naming step.
        setMenuVisibility(false);
    }
}
