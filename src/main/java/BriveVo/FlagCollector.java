/*
 * Gathers the non-empty string values of configured flags into one list. getBaseNames reads every
 * baseFlags entry, then a fixed run of experiment entries. getFlagNames builds on that result,
 * appending every extraFlags value and finally the pan experiment flag's value. Flag values are
 * cast to String, so each listed ConfigKey must resolve to a string.
 */
package BriveVo;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Iterator;

public final class FlagCollector {
    public final ArrayList names = new ArrayList();
    public final ArrayList baseFlags = new ArrayList();
    public final ArrayList extraFlags = new ArrayList();

    /**
     * The result is ordered as base flag values, then the fixed experiment entries, then extra
     * flag values, then the pan experiment value if it is non-empty.
     */
    public final ArrayList getFlagNames() {
        ArrayList result = this.getBaseNames();
        Iterator it = this.extraFlags.iterator();

        while (it.hasNext()) {
            ConfigKey flag = (ConfigKey) it.next();
            // TextUtils.isEmpty skips both null and empty values, so such a flag adds nothing to
            // the list rather than an empty name.
            String name = (String) zzba.zzc().l(flag);
            if (!TextUtils.isEmpty(name)) {
                result.add(name);
            }
        }

        ArrayList experiments = new ArrayList();
        String panExperiment = (String) ViewModelSupport.getPanExperimentFlag().value();
        if (!TextUtils.isEmpty(panExperiment)) {
            experiments.add(panExperiment);
        }
        result.addAll(experiments);
        return result;
    }

    public final ArrayList getBaseNames() {
        // A new list is built on every call, so getFlagNames can append to it without touching any
        // stored state.
        ArrayList result = new ArrayList();
        Iterator it = this.baseFlags.iterator();

        while (it.hasNext()) {
            ConfigKey flag = (ConfigKey) it.next();
            String name = (String) zzba.zzc().l(flag);
            if (!TextUtils.isEmpty(name)) {
                result.add(name);
            }
        }

        ArrayList experiments = new ArrayList();
        // The first entry is built inline with key gad:dynamite_module:experiment_id and an empty
        // default; the rest are shared constants, appended in this fixed order after the base
        // flags.
        AppUtil.addIfNotEmpty(experiments, new PrefEntry("gad:dynamite_module:experiment_id", "", 4));
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.CSA_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.APP_INDEX_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.BLOCK_AUTOCLICKS_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.SDK_CORE_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.SPAM_APP_CONTEXT_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.COREWEBVIEW_EXPERIMENT);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_1);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_2);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_3);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_4);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_5);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_6);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_7);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_8);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_9);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_10);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_11);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_12);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_13);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_14);
        AppUtil.addIfNotEmpty(experiments, PurchaseUsageStore.TEMP_EXPERIMENT_15);
        result.addAll(experiments);
        return result;
    }
}
