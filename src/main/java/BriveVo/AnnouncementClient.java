package BriveVo;

import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * Fetches the announcement list through the app's API client (GET announcements under the app
 * API's base, routed through its URL table like every other route). One fetch runs at a time.
 */
public final class AnnouncementClient {
    public static volatile AnnouncementClient instance;

    public final Context context;
    public final Object fetchLock = new Object();

    public AnnouncementClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AnnouncementClient get(Context context) {
        if (instance == null) {
            synchronized (AnnouncementClient.class) {
                if (instance == null) {
                    instance = new AnnouncementClient(context);
                }
            }
        }
        return instance;
    }

    /** The announcements, or null when the request failed; reason names the caller in the log. */
    public List<Announcement> fetch(String reason) {
        synchronized (fetchLock) {
            try {
                return ApiClient.getInstance(context).api.getAnnouncements().blockingGet();
            } catch (Exception e) {
                Log.w("AnnouncementClient", "fetch failed (" + reason + ")", e);
                return null;
            }
        }
    }
}
