package BriveVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read states of announcements: a map from announcement id to the time it was read. Maps are never
 * changed in place; markRead hands back the same map when nothing changes.
 */
public final class AnnouncementReadState {

    public static boolean isRead(Announcement announcement, Map states) {
        return announcement.id != null && states.containsKey(announcement.id);
    }

    /** The states with the announcement read: the same map if it already was, else a new one. */
    public static Map markRead(Announcement announcement, Map states) {
        if (announcement.id == null || states.containsKey(announcement.id)) {
            return states;
        }
        Map updated = new HashMap(states);
        updated.put(announcement.id, System.currentTimeMillis());
        return updated;
    }

    /**
     * One line per level group that still has unread announcements, in group order (most urgent
     * first): the one unread announcement itself, or the number of unread ones.
     */
    public static List<AnnouncementLine> buildLines(List groups, Map states) {
        List<AnnouncementLine> lines = new ArrayList<>();
        for (Object g : groups) {
            List<Announcement> group = (List<Announcement>) g;
            List<Announcement> unread = new ArrayList<>();
            for (Announcement a : group) {
                if (!isRead(a, states)) {
                    unread.add(a);
                }
            }
            if (unread.size() == 1) {
                lines.add(new AnnouncementLine(unread.get(0).level, unread.get(0), 1));
            } else if (unread.size() > 1) {
                lines.add(new AnnouncementLine(unread.get(0).level, null, unread.size()));
            }
        }
        return lines;
    }
}
