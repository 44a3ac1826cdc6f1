/*
 * Forwards the query value of each incoming signal's ad slot to AnalyticsBridge.logEvent under the
 * name "_aq", using the Context and bridge fixed at construction. Empty values are dropped, and
 * request callbacks do nothing.
 */
package BriveVo;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzcbv;

public final class AqSignalListener implements AdSignalCallback {
    public final Context context;

    public final AnalyticsBridge signalHelper;

    public AqSignalListener(Context context, AnalyticsBridge helper) {
        this.context = context;
        this.signalHelper = helper;

    }


    /**
     * Does nothing; only onSignal acts on incoming events.
     */
    @Override
    public final void onRequest(zzcbv zzcbv) {

    }


    @Override
    public final void onSignal(SignalEvent event) {
        // The payload's slot is cast to AdSlot, so a slot of any other type throws
        // ClassCastException here.
        String str = ((AdSlot) event.payload.slot).queryValue;
        if (!TextUtils.isEmpty(str)) {
            AnalyticsBridge helper = this.signalHelper;
            Context context = this.context;
            FlagKey flagKey = FlagKeys.aqSignalSync;
            if (((Boolean) zzba.zzc().l(flagKey)).booleanValue() && helper.isEnabled(context) && AnalyticsBridge.isSupported(context)) {
                synchronized (helper.lock) {
                }
            }
            // Runs for every non-empty query value, whatever the flag and bridge checks above
            // decided.
            helper.logEvent(context, "_aq", str, null);
        }
    }
}
