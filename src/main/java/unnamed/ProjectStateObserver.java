/*
 * Observer from AccountTabsFragment whose behaviour depends on a kind chosen by the constructor's
 * marker array. Kinds 0 to 2 pass a Resource2 to updateLoadingState only while their own tab is
 * selected, so other tabs' statuses are dropped. Kind 3 follows project creation: it resets the
 * overlay and click guard when creation ends, then opens the new project with the rename flag or
 * reports the error.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

final class ProjectStateObserver implements Callback3 {
    private final int kind;
    private final AccountTabsFragment fragment;

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                AccountTabsFragment accountTabsFragment = this.fragment;
                Resource2 resource2 = (Resource2) object;
                // Kind 0 reacts when tab 1 is selected, kind 1 when tab 0 is, and kind 2 when tab
                // 2 is.
                if (accountTabsFragment.selectedTab == 1) {
                    accountTabsFragment.updateLoadingState(resource2);
                }
                return;
            }
            case 1: {
                AccountTabsFragment accountTabsFragment = this.fragment;
                Resource2 resource2 = (Resource2) object;
                if (accountTabsFragment.selectedTab == 0) {
                    accountTabsFragment.updateLoadingState(resource2);
                }
                return;
            }
            case 2: {
                AccountTabsFragment accountTabsFragment = this.fragment;
                Resource2 resource2 = (Resource2) object;
                if (accountTabsFragment.selectedTab == 2) {
                    accountTabsFragment.updateLoadingState(resource2);
                }
                return;
            }
            default: {
                AccountTabsFragment accountTabsFragment = this.fragment;
                Resource2 resource2 = (Resource2) object;
                // status minus one: 0 is success, 1 is error, and other values are loading, which
                // keeps the clickable view visible.
                switch (resource2.status - 1) {
                    case 0: {
                        accountTabsFragment.clickGuard.set(false);
                        UiUtil.resetGroup(accountTabsFragment.clickableView);
                        // 8 is View.GONE; the view is reset and hidden on both success and
                        // failure, and the click guard is cleared.
                        accountTabsFragment.clickableView.setVisibility(8);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("ARG_SHOW_PROJECT_RENAME", true);
                        ProjectBuilder builder = ProjectWrapper.newBuilder();
                        builder.setProject((ProjectOrBuilder) resource2.data);
                        // The created project from resource2.data is wrapped through
                        // ProjectWrapper's builder and passed to onSave along with the bundle.
                        accountTabsFragment.callbacks.onSave(builder.build(), bundle);
                        return;
                    }
                    case 1: {
                        accountTabsFragment.clickGuard.set(false);
                        UiUtil.resetGroup(accountTabsFragment.clickableView);
                        accountTabsFragment.clickableView.setVisibility(8);
                        Log.e(AccountTabsFragment.TAG, "Error creating a project", resource2.error);
                        // Duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(accountTabsFragment.getContext(), R.string.error_creating_project, 1).show();
                        return;
                    }
                    default:
                        UiUtil.resetGroup(accountTabsFragment.clickableView);
                        // 0 is View.VISIBLE.
                        accountTabsFragment.clickableView.setVisibility(0);
                        return;
                }
            }
        }
    }

    /**
     * With no marker the kind is 0; byte[] gives 1, char[] gives 2 and short[] gives 3. The arrays
     * are never read.
     */
    public ProjectStateObserver(AccountTabsFragment accountTabsFragment) {
        this.kind = 0;
        this.fragment = accountTabsFragment;
    }

    public ProjectStateObserver(AccountTabsFragment accountTabsFragment, char[] cArray) {
        this.kind = 2;
        this.fragment = accountTabsFragment;
    }

    public ProjectStateObserver(AccountTabsFragment accountTabsFragment, byte[] byArray) {
        this.kind = 1;
        this.fragment = accountTabsFragment;
    }

    public ProjectStateObserver(AccountTabsFragment accountTabsFragment, short[] sArray) {
        this.kind = 3;
        this.fragment = accountTabsFragment;
    }
}
