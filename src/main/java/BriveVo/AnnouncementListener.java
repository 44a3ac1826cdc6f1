package BriveVo;

/** Told by AnnouncementRepository, on the main thread, when its announcements or read states change. */
public interface AnnouncementListener {
    void onAnnouncementsChanged();
}
