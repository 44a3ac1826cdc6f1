package BriveVo;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Marks announcements read once the list has shown them. Only ids of the current list count; a change
 * is saved under the repository's lock and written in the background. After release it does nothing.
 */
public final class AnnouncementReadTracker {
    public final AnnouncementRepository repository;
    public Set<String> currentIds = Collections.emptySet();
    public boolean released;

    public AnnouncementReadTracker(AnnouncementRepository repository) {
        this.repository = repository;
    }

    public final void setCurrentIds(Set<String> ids) {
        this.currentIds = ids;
    }

    public final void markSeen(Announcement item) {
        if (released || item.id == null || !currentIds.contains(item.id)) {
            return;
        }
        boolean changed;
        synchronized (repository.lock) {
            Map states = repository.readStates();
            Map updated = AnnouncementReadState.markRead(item, states);
            changed = updated != states;
            if (changed) {
                repository.saveReadStates(updated);
            }
        }
        if (changed) {
            Dispatcher2.execute(new AnnouncementTask(repository, 0));
        }
    }

    public final void release() {
        released = true;
    }
}
