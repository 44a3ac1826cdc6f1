package BriveVo;

import java.util.HashSet;
import java.util.Set;

/**
 * Logs each announcement a screen shows ("announcement_view", its id) once per screen; after
 * release nothing more is logged.
 */
public final class AnnouncementOpenTracker {
    public final AnnouncementRepository repository;
    public final Set<String> logged = new HashSet<>();
    public boolean released;

    public AnnouncementOpenTracker(AnnouncementRepository repository) {
        this.repository = repository;
    }

    public final void track(Announcement item) {
        if (released || item.id == null || !logged.add(item.id)) {
            return;
        }
        try { Analytics.logEvent("announcement_view", item.id); } catch (Exception | Error ignored) {}
    }

    public final void release() {
        released = true;
    }
}
