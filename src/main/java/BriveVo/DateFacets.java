package BriveVo;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Facets describing a single date.
 */
public final class DateFacets {
    public static final Logger LOGGER = Logger.getLogger("DateFacets");
    /**
     * Fixed to Asia/Taipei rather than the device's default zone.
     */
    public static final TimeZone TAIPEI = TimeZone.getTimeZone("Asia/Taipei");
    /** Weekday names, Sunday first. */
    public static final String[] WEEKDAY_NAMES = {"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"};

    public final String solarDate;
    public final String lunarDate;
    public final String weekday;
    public final String ganzhi;
    public final String holiday;
    public final String festival;
    public final ArrayList events;
    public final String note;

    /**
     * Stores every argument as given, with no null checks. The events list is kept by reference,
     * so later changes by the caller show through.
     */
    public DateFacets(String solarDate, String lunarDate, String weekday,
            String ganzhi, String holiday, String festival,
            ArrayList events, String note) {
        this.solarDate = solarDate;
        this.lunarDate = lunarDate;
        this.weekday = weekday;
        this.ganzhi = ganzhi;
        this.holiday = holiday;
        this.festival = festival;
        this.events = events;
        this.note = note;
    }

}
