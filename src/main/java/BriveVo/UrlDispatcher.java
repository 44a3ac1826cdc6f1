/*
 * Sends a batch of URLs down one of two paths. loadUrls turns each URL into an AdResult, built by
 * the request builder when the LOAD_VIA_REQUEST_BUILDER flag is on and DebugWatchdog.isValidUrl
 * accepts the URL, or wrapped as an immediate result otherwise, and attaches a PingResultListener
 * to it. dispatchUrls asks the loader to load each URL, or in logOnly mode only reports an attempt
 * record.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;

import java.util.ArrayList;
import java.util.Iterator;

public final class UrlDispatcher {
    public final AdConfig2 config;
    public final AdSlot slot;
    public final AdRequestLoader loader;
    public final EventReporter reporter;
    public final DebugWatchdog requestBuilder;
    public final AdContext adContext;

    public UrlDispatcher(AdRequestLoader loader2, EventReporter instrumentationRecorder2, AdConfig2 version, AdSlot context, DebugWatchdog requestBuilder, AdContext adReference) {
        this.config = version;
        this.slot = context;
        this.loader = loader2;
        this.reporter = instrumentationRecorder2;
        this.requestBuilder = requestBuilder;
        this.adContext = adReference;
    }

    //  為每個網址建立請求，並在完成時交給回呼處理
    public final void loadUrls(int i, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ConfigKey key = FlagKeys.LOAD_VIA_REQUEST_BUILDER;
            // Both conditions must hold; otherwise the URL is wrapped as is, so the listener below
            // is attached the same way on either path.
            AdResult result = (Boolean) zzba.zzc().l(key) && DebugWatchdog.isValidUrl(str) ? this.requestBuilder.buildRequest(str, zzay.zzh()) : ImmediateResult.of(str);
            PingResultListener schemaEnforcier = new PingResultListener(this, i, 13);
            // The callback runs on ExecutorHolder2.DEFAULT and passes i into each
            // PingResultListener.
            result.addListener(new AdResponseCallback(result, 0, schemaEnforcier), ExecutorHolder2.DEFAULT);
        }
    }

    //  一般模式送出載入請求；logOnly 模式只記錄請求事件
    public final void dispatchUrls(ArrayList arrayList, AdResultHandler adCallback) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // The logOnly flag is read from config for every URL.
            if (!this.config.logOnly) {
                this.loader.loadAd(str, this.config.version, this.adContext, adCallback);
            } else {
                String slotId = this.slot.slotId;
                long currentTimeMillis = System.currentTimeMillis();
                // The record carries the constant 2, the current time, the slot id and the URL.
                AttemptRecord record = new AttemptRecord(2, currentTimeMillis, slotId, str);
                EventReporter queue = this.reporter;
                queue.report(record.toEvent());
            }
        }
    }
}
