package BriveVo;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NewsUrlReporter {
    public static final Set reportedUrls = Collections.synchronizedSet(new HashSet());

    public static void reportUrl(Context context, String id, String finalUrl) {
        if (id == null || id.isEmpty()) {
            return;
        }
        Context applicationContext = context.getApplicationContext();

        boolean alreadyReported = false;
        if (!id.isEmpty()) {
            SettingsStore store = SettingsStore.getInstance(applicationContext, "news_url_report");
            // Entries are stored as "<id>\0<timestamp>"; a report is skipped if done within the last three days.
            long cutoff = System.currentTimeMillis() - 259200000L;
            for (Object item : store.getStringSet("reported_ids")) {
                String entry = (String) item;
                int lastSep = entry.lastIndexOf("\u0000");
                String entryId = lastSep < 0 ? entry : entry.substring(0, lastSep);
                if (!entryId.equals(id)) continue;
                long ts = 0L;
                int lastSep2 = entry.lastIndexOf("\u0000");
                if (lastSep2 >= 0) {
                    try { ts = Long.parseLong(entry.substring(lastSep2 + 1)); } catch (NumberFormatException ignored) {}
                }
                if (ts >= cutoff) {
                    alreadyReported = true;
                }
                break;
            }
        }
        if (alreadyReported) return;

        if (!reportedUrls.add(id)) return;

        String payload;
        try {
            payload = new JSONObject()
                    .put("id", id)
                    .put("finalUrl", finalUrl)
                    .toString();
        } catch (JSONException e) {
            reportedUrls.remove(id);
            return;
        }
        AppUtil.runOnPrimaryExecutor(new ReportTask(applicationContext, payload, id), "NewsUrlReporter.post");
    }

}
