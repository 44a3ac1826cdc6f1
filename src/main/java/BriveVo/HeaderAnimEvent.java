package BriveVo;

/**
 * Bus event of the older main screen's home page scrolling: type 2 shows the header, type 3 hides
 * it, type 4 moves the parallax background to scrollY.
 */
public final class HeaderAnimEvent {
    public final int type;
    public final int scrollY;

    public HeaderAnimEvent(int type, int scrollY) {
        this.type = type;
        this.scrollY = scrollY;
    }
}
