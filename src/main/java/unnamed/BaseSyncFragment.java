/*
 * Keeps a locked list of comment Sheets for the shown file and reports how that list changes.
 * onViewCreated loads the file's comments through MediaViewModel and observes them twice. One
 * SyncCallback shows a toast when sync fails. The other compares the new sheets with selectedItems
 * and calls the onItems hooks. The fragment keeps the attaching context only while attached, and
 * only if it is a ViewAttachListener. It also saves the host's immersive flag, so a recreated view
 * can react when that flag changed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseSyncFragment extends BaseProjectFragment implements ResultListener<Insets> {
    protected final List<Sheet> selectedItems = new ArrayList<>();
    public ViewModelFactory adapter;

    protected MediaViewModel viewModel;
    FilesViewerFragment childFragment;
    ViewAttachListener activity;

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        FilesViewerFragment fragment;

        // This runs only when the fragment is being hidden. The child gets a weak link back to
        // this fragment. If the child has an inspect fragment open, its inspect content is reset
        // to this fragment.
        if (isHidden && (fragment = childFragment) != null) {
            FilesViewerFragment host = (FilesViewerFragment) fragment;
            host.parentFragmentRef = new WeakReference<>(this);


            if (host.inspectFragment != null) {
                host.setInspectContent(this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MediaViewModel viewModel = ViewModelUtil.get(MediaViewModel.class, adapter, getStoreOwner());
        this.viewModel = viewModel;
        String taskId = getFileInfo().name;

        u entries = viewModel.localRepository.loadComments(taskId);

        // The two-argument SyncCallback handles the sheet list, and the one-argument one handles
        // sync status. Both stop with the view's lifecycle.
        ViewModelUtil.liveData(entries, ArrayTypeAccessor.CHAR_1D)
                .observe(getViewLifecycleOwner(), new SyncCallback(this, null));

        ViewModelUtil.liveData(entries, ArrayTypeAccessor.SHORT_1D)
                .observe(getViewLifecycleOwner(), new SyncCallback(this));
    }

    protected final void setLayerAnimated(View content, boolean animated) {
        // This acts only below SDK 24, only with a parent fragment, and only when the layer type
        // is not already 1. When animated with an overlay, the layer type is set as the transition
        // starts. It is set again 500 ms later through DelayedLayerRunnable, which calls back here
        // with animated false.
        if (!DeviceFlags.sdkAtLeast24 && parentFragment != null && content.getLayerType() != 1) {
            OverlayPopup overlay = (OverlayPopup) parentFragment.getOverlay();
            if (animated && overlay != null) {
                overlay.addTransitionListener(new LayerTypeListener(content));
                content.postDelayed(new DelayedLayerRunnable(this, content), 500L);


                return;
            }

            content.setLayerType(1, null);
        }

    }

    @Override
    public final void applyImmersiveMode() {
        ActivityFragment fragment = parentFragment;
        // Immersive mode is delegated to a BaseProjectFragment parent.
        if ((fragment instanceof BaseProjectFragment)) {
            ((BaseProjectFragment) fragment).applyImmersiveMode();
        } else {
            super.applyImmersiveMode();
        }
    }

    @Override
    public final void onAttach(Context context) {
        if ((context instanceof ViewAttachListener)) {
            activity = (ViewAttachListener) context;
        }

        super.onAttach(context);
    }

    public void onItemsUpdated(List<Sheet> items) {
        throw null;
    }

    public abstract void onItemAdded(Sheet data);

    public void onItemsRemoved(List<Sheet> items) {
        throw null;
    }

    public void onItemsChanged(List<Sheet> items, List<Sheet> literalItems) {
        throw null;
    }

    @Override
    public final void onDetach() {
        activity = null;

        super.onDetach();
    }

    public final List<Sheet> getSelectedItems() {
        // The list is read under the same lock SyncCallback holds while replacing it, so the
        // result never reflects a half-done replacement.
        synchronized (selectedItems) {
            return ImmutableList2.copyOf(selectedItems);
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The immersive flag saved by onSaveInstanceState is compared with the host's current
        // state. On a mismatch, handleBack runs 1000 ms later through RefreshRunnable. Without
        // saved state nothing happens.
        if (userVisible) {
            HostActivity host = getHostActivity();
            if (host != null && savedInstanceState != null
                    && host.isImmersive() != savedInstanceState.getBoolean("com.google.android.apps.improv.key.KEY_IS_IMMERSIVE")) {
                rootView.postDelayed(new RefreshRunnable(this), 1000L);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("com.google.android.apps.improv.key.KEY_IS_IMMERSIVE", getHostActivity().isImmersive());
    }
}
