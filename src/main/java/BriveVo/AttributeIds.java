package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Attribute sets the views read. Each field takes the generated R value; like the other holders,
 * the fields are not final.
 */
public abstract class AttributeIds {
    public static int[] CalendarInfoView = R.styleable.CalendarInfoView;
    public static int CalendarInfoView_dateTextColor = R.styleable.CalendarInfoView_dateTextColor;
    public static int CalendarInfoView_dateTextSize = R.styleable.CalendarInfoView_dateTextSize;
    public static int CalendarInfoView_eventTextColor = R.styleable.CalendarInfoView_eventTextColor;
    public static int CalendarInfoView_eventTextSize = R.styleable.CalendarInfoView_eventTextSize;
    public static int CalendarInfoView_holidayTextColor = R.styleable.CalendarInfoView_holidayTextColor;
    public static int CalendarInfoView_holidayTextSize = R.styleable.CalendarInfoView_holidayTextSize;
    public static int CalendarInfoView_lunarTextColor = R.styleable.CalendarInfoView_lunarTextColor;
    public static int CalendarInfoView_lunarTextSize = R.styleable.CalendarInfoView_lunarTextSize;
    public static int CalendarInfoView_solarTermTextColor = R.styleable.CalendarInfoView_solarTermTextColor;
    public static int CalendarInfoView_solarTermTextSize = R.styleable.CalendarInfoView_solarTermTextSize;
    public static int CalendarInfoView_textAlignment = R.styleable.CalendarInfoView_textAlignment;
}
