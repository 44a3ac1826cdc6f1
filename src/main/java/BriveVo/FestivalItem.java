package BriveVo;

/**
 * One festival or memorial day falling on a date, and whether it is a day off that year.
 */
public final class FestivalItem {
    public final String name;
    public final boolean holiday;

    public FestivalItem(String name, boolean holiday) {
        this.name = name;
        this.holiday = holiday;
    }
}
