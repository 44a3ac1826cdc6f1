package BriveVo;

/** A row of the announcement list: the announcement and whether it was unread when the list loaded. */
public final class AnnouncementItem {
    public final Announcement announcement;
    public final boolean unread;

    public AnnouncementItem(Announcement announcement, boolean unread) {
        this.announcement = announcement;
        this.unread = unread;
    }
}
