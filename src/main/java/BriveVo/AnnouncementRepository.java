package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's announcements: the last list fetched from the API (GET announcements through
 * AnnouncementClient) and the user's read states, both kept in the "announcements" preferences so
 * they survive restarts. Listeners hear every change on the main thread. Read states are read,
 * changed and saved by callers under lock; AnnouncementTask kind 0 then writes them to disk.
 */
public final class AnnouncementRepository {
    public static volatile AnnouncementRepository instance;
    /** The client of the latest fetch; null until this process has fetched once. */
    public static volatile AnnouncementClient backend;

    public final Object context;
    public final Object lock = new Object();
    public final CopyOnWriteArrayList<AnnouncementListener> listeners = new CopyOnWriteArrayList<>();
    public final SharedPreferences prefs;
    public volatile List<Announcement> items;
    public Map states;

    public AnnouncementRepository(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = context.getSharedPreferences("announcements", Context.MODE_PRIVATE);
        List<Announcement> saved = null;
        Map savedStates = null;
        try {
            saved = GsonProvider.gson.fromJson(prefs.getString("items", "[]"), new TypeToken<List<Announcement>>() { }.getType());
            savedStates = GsonProvider.gson.fromJson(prefs.getString("read_states", "{}"), new TypeToken<HashMap<String, Long>>() { }.getType());
        } catch (Exception e) {
            // A damaged copy is dropped; the next fetch replaces it.
        }
        this.items = saved != null ? saved : new ArrayList<>();
        this.states = savedStates != null ? savedStates : new HashMap();
    }

    /** The shared repository; the first call also starts a fetch in the background. */
    public static AnnouncementRepository get(Context context) {
        if (instance == null) {
            synchronized (AnnouncementRepository.class) {
                if (instance == null) {
                    instance = new AnnouncementRepository(context);
                    Dispatcher2.execute(new AnnouncementTask(instance, 1));
                }
            }
        }
        return instance;
    }

    /** Announcements that may be shown now, newest first. */
    public List<Announcement> getAnnouncements() {
        List<Announcement> shown = new ArrayList<>();
        for (Announcement a : items) {
            if (isAvailable(a)) {
                shown.add(a);
            }
        }
        Collections.sort(shown, (a, b) -> Long.compare(b.createdAt, a.createdAt));
        return shown;
    }

    public Announcement find(String id) {
        for (Announcement a : items) {
            if (a.id != null && a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Shown only with an id and content, and only until it expires. */
    public boolean isAvailable(Announcement a) {
        return a.id != null && a.content != null && (a.expiresAt <= 0 || System.currentTimeMillis() < a.expiresAt);
    }

    /** The shown announcements grouped by level index, most urgent group first; empty groups left out. */
    public List listGroups() {
        List<List<Announcement>> groups = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            List<Announcement> group = new ArrayList<>();
            for (Announcement a : getAnnouncements()) {
                if (TextJoiner.levelIndex(a.level) == index) {
                    group.add(a);
                }
            }
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    /** The current read states; callers hold lock while they read, change and save them. */
    public Map readStates() {
        return states;
    }

    public void saveReadStates(Map updated) {
        states = updated;
    }

    public void removeListener(AnnouncementListener listener) {
        listeners.remove(listener);
    }

    /** Writes the read states to disk and tells the listeners (AnnouncementTask kind 0). */
    public void persistReadStates() {
        String json;
        synchronized (lock) {
            json = GsonProvider.gson.toJson(states);
        }
        prefs.edit().putString("read_states", json).apply();
        notifyChanged();
    }

    /**
     * Fetches the announcements (blocking: call off the main thread). A failed fetch keeps the
     * previous list.
     */
    public boolean refresh(String reason) {
        AnnouncementClient client = AnnouncementClient.get((Context) context);
        List<Announcement> fetched = client.fetch(reason);
        backend = client;
        if (fetched == null) {
            return false;
        }
        items = fetched;
        prefs.edit().putString("items", GsonProvider.gson.toJson(fetched)).apply();
        notifyChanged();
        return true;
    }

    public void notifyChanged() {
        Dispatcher2.runOnUiThread(() -> {
            for (AnnouncementListener l : listeners) {
                l.onAnnouncementsChanged();
            }
        });
    }
}
