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

    public final String gregorian;
    public final String weekday;
    public final String lunarDay;
    public final String lunarMonth;
    public final String animal;
    public final String solarTerm;
    public final ArrayList holidays;
    public final String note;

    /**
     * Stores every argument as given, with no null checks. The holidays list is kept by reference,
     * so later changes by the caller show through.
     */
    public DateFacets(String gregorian, String weekday, String lunarDay,
            String lunarMonth, String animal, String solarTerm,
            ArrayList holidays, String note) {
        this.gregorian = gregorian;
        this.weekday = weekday;
        this.lunarDay = lunarDay;
        this.lunarMonth = lunarMonth;
        this.animal = animal;
        this.solarTerm = solarTerm;
        this.holidays = holidays;
        this.note = note;
    }

}
