/*
 * Runs one of several background jobs picked by mode. Modes 0, 1 and 2 look up the town for key
 * and log an analytics event. Every other mode POSTs key to the report endpoint with up to two
 * attempts. After an accepted report it rewrites the stored set of reported ids: it drops entries
 * older than three days and re-stamps this source with the current time. Both paths of that job
 * end by clearing source from NewsUrlReporter.reportedUrls.
 */
package BriveVo;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public final class ReportTask implements Runnable {
    /**
     * Selects the job in run: 0, 1 and 2 log events, and any other value sends the report.
     */
    public final int mode;
    public final String key;
    public final Context context;
    public final String source;

    public ReportTask(Context context, String key, String source, int mode) {
        this.mode = mode;
        this.context = context;
        this.key = key;
        this.source = source;
    }

    public ReportTask(Context context, String key, String source) {
        // Mode 3 has no case label, so tasks built this way always take the report path.
        mode = 3;
        this.key = key;
        this.context = context;
        this.source = source;
    }

    public void run() {
        switch (mode) {
            default: {
                boolean reported = false;
                // Retry only when the request itself fails; any response ends the loop
                for (int i = 1; i <= 2; i++) {
                    HttpURLConnection conn = null;
                    try {
                        // The connection is wrapped for Firebase Performance monitoring, and each
                        // attempt gets its own connect and read timeouts of 8000 ms.
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new java.net.URL("https://news-report.example/report/news").openConnection());
                        conn.setConnectTimeout(8000);
                        conn.setReadTimeout(8000);
                        conn.setRequestMethod("POST");
                        conn.setRequestProperty("Content-Type", "application/json");
                        conn.setDoOutput(true);
                        try (java.io.OutputStream os = conn.getOutputStream()) {
                            // The key string is the whole request body, encoded as UTF-8.
                            os.write(key.getBytes(StandardCharsets.UTF_8));
                        }
                        // A status below 500 counts as accepted, while a 5xx response leaves
                        // reported false without a second attempt.
                        if (conn.getResponseCode() < 500) {
                            reported = true;
                        }
                        break;
                    } catch (Exception ignored) {
                    } finally {
                        // Runs on every attempt, including after the break.
                        if (conn != null) conn.disconnect();
                    }
                }

                //成功才記錄
                if (reported) {
                    // Locking on NewsUrlReporter.class makes the read, prune and write of the
                    // stored set one step for every thread entering this block.
                    synchronized (NewsUrlReporter.class) {
                        SettingsStore store = SettingsStore.getInstance(context, "news_url_report");
                        long now = System.currentTimeMillis();
                        // The cutoff is 259,200,000 ms before now, and the 1000L keeps the product
                        // in long arithmetic.
                        long threeDaysAgo = now - 3 * 24 * 60 * 60 * 1000L;
                        Set<String> raw = store.getStringSet("reported_ids");
                        HashSet<String> newSet = new HashSet<>();
                        for (String item : raw) {
                            // Entries have the form id + '\0' + millis, and splitting at the last
                            // separator lets an id that contains '\0' still parse.
                            int sep = item.lastIndexOf('\0');
                            String id = sep >= 0 ? item.substring(0, sep) : item;
                            // The old entry for this source is dropped and re-added below with the
                            // current time, so each source appears once.
                            if (id.equals(source)) continue;
                            sep = item.lastIndexOf('\0');
                            long ts = 0;
                            if (sep >= 0) {
                                try {
                                    ts = Long.parseLong(item.substring(sep + 1));
                                } catch (NumberFormatException ignored) {
                                }
                            }
                            // Entries without a separator or with an unparsable time keep ts 0 and
                            // are pruned. With now at 1,000,000,000,000 the cutoff is
                            // 999,740,800,000, so an entry stamped 999,700,000,000 is dropped.
                            if (ts >= threeDaysAgo) newSet.add(item);
                        }
                        newSet.add(source + "\0" + now);
                        store.putValue("reported_ids", newSet, new TextKey("reported_ids"));
                    }
                }
                // Runs whether or not the report was accepted.
                NewsUrlReporter.reportedUrls.remove(source);
                break;
            }
            case 0: {
                //首頁切換
                try {
                    // Catching Error as well as Exception keeps lookup and logging failures inside
                    // run. When no town matches, the raw key is logged as the item id.
                    TownInfo growTown = TownInfoRepository.getInstance(context).getTownInfo(key);
                    String town = growTown != null ? growTown.cityId + "_" + growTown.townId : key;
                    Analytics.logEvent("home_location_switch", "home", "method", source, "item_id", town);
                } catch (Exception | Error ignored) {
                }
                break;
            }
            case 1: {
                try {
                    TownInfo growTown = TownInfoRepository.getInstance(context).getTownInfo(key);
                    if (growTown != null) {
                        // Unlike mode 0, nothing is logged when the key matches no town.
                        Analytics.logEvent(source, "location_picker", growTown.cityId + "_" + growTown.townId);
                    }
                } catch (Exception | Error ignored) {
                }
                break;
            }
            case 2: {
                try {
                    TownInfo town = TownInfoRepository.getInstance(context).getTownInfo(key);
                    if (town != null) {
                        Analytics.logEvent(source, "location_favorite", town.cityId + "_" + town.townId);
                    }
                } catch (Exception | Error ignored) {
                }
            }
            break;
        }
    }
}
