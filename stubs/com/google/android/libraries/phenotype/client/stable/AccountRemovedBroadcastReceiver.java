// Stands in for the phenotype client's receiver of account removals. The stand-in keeps no
// per-account flags (only defaults and the stored overrides), so a removal leaves nothing to drop.
package com.google.android.libraries.phenotype.client.stable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SchedulingExecutor;

public class AccountRemovedBroadcastReceiver extends BroadcastReceiver {
    /** The executor flag work runs on, once one is set. */
    public static SchedulingExecutor a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
