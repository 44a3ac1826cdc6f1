package BriveVo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Posts one news link status report (kind 0: a failed resolve, e.g. {"id","status":"failed",
 * "reason":"timeout"}) to the same report endpoint as ReportTask. Unlike a resolved-link report
 * nothing is recorded, so a later successful resolve of the item is still reported.
 */
public final class ReporterTask implements Runnable {
    public final int kind;
    public final String body;

    public ReporterTask(int kind, String body) {
        this.kind = kind;
        this.body = body;
    }

    @Override
    public final void run() {
        // Retried once only when the request itself fails; any response ends the loop.
        for (int i = 1; i <= 2; i++) {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new java.net.URL("https://news-report.example/report/news").openConnection());
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(8000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoOutput(true);
                try (java.io.OutputStream os = conn.getOutputStream()) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
                conn.getResponseCode();
                return;
            } catch (Exception ignored) {
            } finally {
                if (conn != null) conn.disconnect();
            }
        }
    }
}
