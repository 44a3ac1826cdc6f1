package BriveVo;

/**
 * Background work of AnnouncementRepository. Kind 0: write the read states and tell the listeners.
 * Kind 1: fetch the announcements.
 */
public final class AnnouncementTask implements Runnable {
    public final AnnouncementRepository repository;
    public final int kind;

    public AnnouncementTask(AnnouncementRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            repository.persistReadStates();
        } else {
            repository.refresh("repository created");
        }
    }
}
