// Stand-in for Firebase Remote Config's realtime HTTP client (not rebuilt: Firebase Remote Config is not served; only the members the app's copied Remote Config code calls; no config ever loads). It never reconnects by itself.
package BriveVo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public final class HttpFetcher {
    public HttpURLConnection connection;
    public int status;
    public boolean running;
    public boolean inBackground;
    public final ConfigPrefs retryPrefs;
    public Date backoffUntil;
    public int errors;

    public HttpFetcher(ConfigPrefs retryPrefs) {
        this.retryPrefs = retryPrefs;
    }

    /** Server states worth retrying: timeout, too many requests, bad gateway, unavailable, gateway timeout. */
    public static boolean isRetryableCode(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public static String readErrorBody(InputStream stream) {
        if (stream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public FetchRequest createRequest(HttpURLConnection connection) {
        return new FetchRequest(connection);
    }

    public void closeStreams(InputStream input, InputStream error) {
        for (InputStream s : new InputStream[]{input, error}) {
            if (s != null) {
                try { s.close(); } catch (IOException ignored) { }
            }
        }
    }

    /** One more failure: the next attempt waits one minute per failure so far. */
    public synchronized void updateBackoff(Date now) {
        errors++;
        backoffUntil = new Date(now.getTime() + errors * 60000L);
        retryPrefs.update(errors, backoffUntil);
    }

    public synchronized void reportError() {
        errors++;
    }

    /** Realtime updates are not served, so no new connection is made. */
    public synchronized void reconnect() {
        running = false;
    }

    /** Where the stream's steps run. */
    public final java.util.concurrent.Executor executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** A stream may start only when none runs and the app is in the foreground. */
    public synchronized boolean tryClaim() {
        return !running && !inBackground;
    }

    /** The installation auth token task (Firebase Installations is not served: it fails). */
    public PendingTask tokenTask() {
        return unavailable("Firebase Installations is not served");
    }

    /** The installation id task (Firebase Installations is not served: it fails). */
    public PendingTask idTask() {
        return unavailable("Firebase Installations is not served");
    }

    /** Opens the realtime stream (realtime updates are not served: the task fails, and the stream step reports it). */
    public PendingTask openConnection(PendingTask token, PendingTask id) {
        return unavailable("Remote Config realtime updates are not served");
    }

    static PendingTask unavailable(String message) {
        PendingTask task = new PendingTask();
        task.setException(new IllegalStateException(message));
        return task;
    }
}
