package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.ArrayList;

/**
 * Three roles, picked by kind:
 * 4 (and 13, the empty default) a synced list source: the list type that names its files
 * (baseUrl, e.g. "news" for news/latest.json), the table its items are stored under (townId,
 * e.g. "news_items") and the item adapter (client);
 * 17 the app-start licence check on a BillingClient2 connection: once connected it reads the
 * Play purchases and refreshes the saved purchase status, then (also when the connection fails
 * or drops) runs onDone once, which closes the client;
 * 8 the EEW screen's map presenter: the map (mapController), the panel and the activity.
 */
public final class Listener2 implements ConnectCallback, PurchaseVerificationListener {

    public final int kind;

    public final String baseUrl;
    public final String townId;
    public final Object client;

    public final BillingClient2 billing;
    public final Runnable onDone;
    public final Context context;
    /** Set once onDone has run, so a later disconnect does not run it again. */
    public boolean done;
    // Kind 8 only.
    public Object mapController;
    public Object panel;
    public Object activity;

    public Listener2(int kind, String baseUrl, String townId, Object client) {
        this.kind = kind;
        this.baseUrl = baseUrl;
        this.townId = townId;
        this.client = client;
        this.billing = null;
        this.onDone = null;
        this.context = null;
    }

    public Listener2(BillingClient2 billing, Runnable onDone, Context context, int kind, boolean done) {
        this.kind = kind;
        this.baseUrl = null;
        this.townId = null;
        this.client = null;
        this.billing = billing;
        this.onDone = onDone;
        this.context = context;
        this.done = done;
    }

    public Listener2(int kind, EewMapController mapController, ScreenHolder panel, EEWActivity activity) {
        this.kind = kind;
        this.baseUrl = null;
        this.townId = null;
        this.client = null;
        this.billing = null;
        this.onDone = null;
        this.context = activity;
        this.mapController = mapController;
        this.panel = panel;
        this.activity = activity;
    }

    /**
     * Kind 8: redraws the map for the data (epicenter, wave circles, markers and shaded towns).
     * Null data is passed on too, which leaves the map without an event.
     */
    public final void updateMap(EEWProcessedData data) {
        EewMapController map = (EewMapController) mapController;
        if (map == null) return;
        map.currentEvent = data;
        map.refreshMarkers();
    }

    @Override
    public final void onFinished() {
        if (this.done) return;
        this.billing.queryPurchases(this);
    }

    @Override
    public final void onStop() {
        finish();
    }

    /**
     * A failed query keeps the saved status (it stays as last known); only a complete answer
     * from Play replaces it.
     */
    @Override
    public final void onPurchaseVerified(ArrayList purchases, boolean success) {
        if (success) {
            try {
                PurchaseManager.refreshPurchaseStatus(this.context, PurchaseRecord.fromPurchases(purchases));
            } catch (Exception | Error e) {
                AppUtil.reportSafely("PurchaseManager.initPurchases.refresh", e);
            }
        }
        finish();
    }

    public final void finish() {
        if (this.done) return;
        this.done = true;
        if (this.onDone != null) this.onDone.run();
    }
}
