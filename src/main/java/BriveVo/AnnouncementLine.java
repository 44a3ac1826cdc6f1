package BriveVo;

/**
 * A line of the home announcement card: the unread announcements of one level. representative is set
 * when the level has exactly one (its title is shown); otherwise count says how many.
 */
public final class AnnouncementLine {
    public final int level;
    public final Announcement representative;
    public final int count;

    public AnnouncementLine(int level, Announcement representative, int count) {
        this.level = level;
        this.representative = representative;
        this.count = count;
    }
}
