package BriveVo;

import android.app.Application;
import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Holds the CAP disaster-warning messages of the message centre tab (CapMessagesView through
 * AppViewModel): resultData carries the ForecastResult of the visible messages, statusData the
 * status text above them, preferences the stored fetch time ("last_fetch_at"). refresh fetches on
 * the background pool and hands the outcome to CapAlertTask (kind 0), which filters and publishes.
 */
public final class AppRepository {
    public final Context context;
    public final BooleanHolder resultData = new BooleanHolder();
    public final BooleanHolder statusData = new BooleanHolder();
    public final SettingsStore preferences;
    public final ExecutorService executor;
    /** The last visible messages, kept so a failed refresh can still show them. */
    public ArrayList cached;

    public AppRepository(Application application) {
        this.context = application.getApplicationContext();
        // Starts with an empty result, so the first refresh sees a non-null value.
        resultData.setValue(ForecastResult.empty("尚未載入資料"));
        executor = AppExecutors.background;
        preferences = SettingsStore.getInstance(context, "cap_v1_db");
    }

    /**
     * The loading state is shown only when the refresh is not forced and nothing is on screen; a
     * forced refresh, or one over existing data, keeps the current list visible.
     */
    public final void refresh(String loadingMessage, boolean forceRefresh) {
        ForecastResult cur = (ForecastResult) resultData.getValue();
        boolean hasData = cur != null && cur.hasData();
        if (!forceRefresh && !hasData) resultData.setValue(ForecastResult.loading(loadingMessage));
        executor.execute(() -> {
            SyncResult outcome;
            List messages;
            try {
                CapMessages capMessages = loadMessages();
                messages = capMessages != null && capMessages.alerts != null ? capMessages.alerts : new ArrayList();
                outcome = SyncResult.of(false);
            } catch (Exception e) {
                messages = new ArrayList();
                String reason = e.getMessage();
                outcome = new SyncResult(reason != null ? reason : "載入災害訊息失敗", false, false);
            }
            new CapAlertTask(this, false, outcome, messages).run();
        });
    }

    /**
     * Fetches the CAP message list ({meta, ttlSec, retentionSec, alerts}) through the app's API
     * client (GET cap/latest.json, routed by the URL table like the other feeds).
     */
    public CapMessages loadMessages() throws IOException {
        try {
            return ApiClient.getInstance(context).api.getCapMessages().blockingGet();
        } catch (RuntimeException e) {
            throw new IOException("載入災害訊息失敗", e);
        }
    }
}
