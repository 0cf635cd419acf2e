// Stands in for the phenotype client's receiver of flag updates. There is no flag server: an
// update reloads the stored overrides (HermeticOverrides' file) into the ones in force.
package com.google.android.libraries.phenotype.client.stable;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AccountModelTarget;
import unnamed.HermeticOverrides;
import unnamed.HermeticOverridesResult;
import unnamed.SchedulingExecutor;

public class PhenotypeUpdateBackgroundBroadcastReceiver extends BroadcastReceiver {
    /** The executor flag work runs on, once one is set. */
    public static SchedulingExecutor a;

    @Override
    public void onReceive(Context context, Intent intent) {
        AccountModelTarget<HermeticOverridesResult> stored = HermeticOverrides.loadHermeticOverrides(context);
        if (stored.isPresent()) {
            HermeticOverridesResult.current = stored.get();
        }
    }
}
