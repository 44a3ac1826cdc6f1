/*
 * Turns a numeric weather code and a "yyyy-MM-dd HH:mm:ss" timestamp into a drawable resource id
 * or a plain icon number, picking a day or a night variant from the hour of that timestamp. Each
 * public method builds its own day and night tables, calls the private hour check once, and then
 * indexes the chosen table. In every table, index 0 is the transparent fallback and indices 1 to
 * 67 are the weather codes. A code outside 0 to 67 always yields the day table's entry 0. Each
 * call creates its own formatter and tables, so calls share no state and can come in any order.
 */
package com.drameto.weatherapiclient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only static lookups. The four public methods differ in their tables and return type but
 * repeat the same steps: pick a table by hour, then check the bounds. A change to the day/night
 * rule or to the code range therefore has to be made in each of them.
 */
public class WeatherIcon {
  private static final String TAG = WeatherIcon.class.getSimpleName();

  /**
   * 0600 to 1800 is daytime, while 1800 to 0600 is night.
   *
   * @return daytime or night
   */
  private static boolean isDaytime(String time, String format) {
    // Any failure here is swallowed and falls through to the daytime result below. That covers a
    // null time string, where the parse throws, and text that does not match the pattern. Bad or
    // missing input therefore always selects the day table.
    try {
      // The calendar and the new formatter both take the default time zone, so the hour read back
      // below is in the same zone the string was parsed in.
      Calendar calendar = Calendar.getInstance();
      // A fresh formatter is made on every call, so no formatter instance is shared between calls
      // or threads.
      SimpleDateFormat sdf=new SimpleDateFormat(format, Locale.TAIWAN);

      // The formatter is lenient by default, and parse reads from the start of the string without
      // having to consume all of it. Trailing text after the seconds is ignored, and out-of-range
      // fields roll over. For example, an hour of 24 becomes hour 0 of the next day and counts as
      // night.
      Date date=sdf.parse(time);
      calendar.setTime(date);

      // HOUR_OF_DAY runs 0 to 23, so no AM/PM handling is needed.
      int hour = calendar.get(Calendar.HOUR_OF_DAY);
      // Night is hours 18 to 23 and 0 to 5, and day is hours 6 to 17. A time of 17:59:59 gives
      // hour 17 and stays day, while 18:00:00 gives 18 and returns false, so the 1800 boundary
      // itself belongs to night.
      if (hour >= 18 || hour < 6) {
        return false;
      }
    } catch (Exception ignored) { }

    // Reached for hours 6 to 17 and after any caught exception.
    return true;
  }


  /**
   * Returns the daytime or night weather icon resource, depending on the given time.
   */
  public static int getWeatherIconRes(int wsCode, String apiDateTime) {
    // Small day table, indexed directly by weather code. It holds 68 entries (0 to 67), the same
    // count as the literal 68 in the final check. Many codes share one drawable; for example,
    // codes 15 to 18 all map to boundary_01, and codes 4 to 7 all map to boundary_10.
    int[] dayIcons = {
        R.drawable.ic_weather_transparent,

        R.drawable.ic_weather_boundary_08            //01
        ,R.drawable.ic_weather_boundary_04           //02
        ,R.drawable.ic_weather_boundary_04           //03
        ,R.drawable.ic_weather_boundary_10           //04
        ,R.drawable.ic_weather_boundary_10           //05
        ,R.drawable.ic_weather_boundary_10           //06
        ,R.drawable.ic_weather_boundary_10           //07
        ,R.drawable.ic_weather_boundary_05           //08
        ,R.drawable.ic_weather_boundary_05           //09
        ,R.drawable.ic_weather_boundary_05           //10
        ,R.drawable.ic_weather_boundary_03           //11
        ,R.drawable.ic_weather_boundary_03           //12
        ,R.drawable.ic_weather_boundary_05           //13
        ,R.drawable.ic_weather_boundary_05           //14
        ,R.drawable.ic_weather_boundary_01           //15
        ,R.drawable.ic_weather_boundary_01           //16
        ,R.drawable.ic_weather_boundary_01           //17
        ,R.drawable.ic_weather_boundary_01           //18
        ,R.drawable.ic_weather_boundary_03           //19
        ,R.drawable.ic_weather_boundary_05           //20
        ,R.drawable.ic_weather_boundary_01           //21
        ,R.drawable.ic_weather_boundary_01           //22
        ,R.drawable.ic_weather_boundary_05           //23
        ,R.drawable.ic_weather_boundary_08           //24
        ,R.drawable.ic_weather_boundary_04           //25
        ,R.drawable.ic_weather_boundary_04           //26
        ,R.drawable.ic_weather_boundary_10           //27
        ,R.drawable.ic_weather_boundary_10           //28
        ,R.drawable.ic_weather_boundary_05           //29
        ,R.drawable.ic_weather_boundary_03           //30
        ,R.drawable.ic_weather_boundary_05           //31
        ,R.drawable.ic_weather_boundary_05           //32
        ,R.drawable.ic_weather_boundary_01           //33
        ,R.drawable.ic_weather_boundary_01           //34
        ,R.drawable.ic_weather_boundary_01           //35
        ,R.drawable.ic_weather_boundary_01           //36
        ,R.drawable.ic_weather_boundary_01           //37
        ,R.drawable.ic_weather_boundary_05           //38
        ,R.drawable.ic_weather_boundary_05           //39
        ,R.drawable.ic_weather_boundary_08           //40
        ,R.drawable.ic_weather_boundary_01           //41
        ,R.drawable.ic_weather_boundary_02           //42
        ,R.drawable.ic_weather_boundary_02           //43
        ,R.drawable.ic_weather_boundary_02           //44
        ,R.drawable.ic_weather_boundary_04           //45
        ,R.drawable.ic_weather_boundary_04           //46
        ,R.drawable.ic_weather_boundary_10           //47
        ,R.drawable.ic_weather_boundary_05           //48
        ,R.drawable.ic_weather_boundary_05           //49
        ,R.drawable.ic_weather_boundary_05           //50
        ,R.drawable.ic_weather_boundary_05           //51
        ,R.drawable.ic_weather_boundary_01           //52
        ,R.drawable.ic_weather_boundary_10           //53
        ,R.drawable.ic_weather_boundary_10           //54
        ,R.drawable.ic_weather_boundary_05           //55
        ,R.drawable.ic_weather_boundary_05           //56
        ,R.drawable.ic_weather_boundary_05           //57
        ,R.drawable.ic_weather_boundary_01           //58
        ,R.drawable.ic_weather_boundary_01           //59
        ,R.drawable.ic_weather_boundary_05           //60
        ,R.drawable.ic_weather_boundary_02           //61
        ,R.drawable.ic_weather_boundary_10           //62
        ,R.drawable.ic_weather_boundary_01           //63
        ,R.drawable.ic_weather_boundary_02           //64
        ,R.drawable.ic_weather_boundary_02           //65
        ,R.drawable.ic_weather_boundary_08           //66
        ,R.drawable.ic_weather_boundary_08           //67
    };

    // Small night table, aligned position by position with the day table. It differs only at codes
    // 1, 24, 40, 66 and 67 (09 instead of 08), codes 2, 3, 25, 26, 45 and 46 (06 instead of 04),
    // and codes 11, 12, 19 and 30 (07 instead of 03). A code such as 4 or 15 returns the same
    // drawable at any hour.
    int[] nightIcons = {
        R.drawable.ic_weather_transparent,

        R.drawable.ic_weather_boundary_09            //01
        ,R.drawable.ic_weather_boundary_06           //02
        ,R.drawable.ic_weather_boundary_06           //03
        ,R.drawable.ic_weather_boundary_10           //04
        ,R.drawable.ic_weather_boundary_10           //05
        ,R.drawable.ic_weather_boundary_10           //06
        ,R.drawable.ic_weather_boundary_10           //07
        ,R.drawable.ic_weather_boundary_05           //08
        ,R.drawable.ic_weather_boundary_05           //09
        ,R.drawable.ic_weather_boundary_05           //10
        ,R.drawable.ic_weather_boundary_07           //11
        ,R.drawable.ic_weather_boundary_07           //12
        ,R.drawable.ic_weather_boundary_05           //13
        ,R.drawable.ic_weather_boundary_05           //14
        ,R.drawable.ic_weather_boundary_01           //15
        ,R.drawable.ic_weather_boundary_01           //16
        ,R.drawable.ic_weather_boundary_01           //17
        ,R.drawable.ic_weather_boundary_01           //18
        ,R.drawable.ic_weather_boundary_07           //19
        ,R.drawable.ic_weather_boundary_05           //20
        ,R.drawable.ic_weather_boundary_01           //21
        ,R.drawable.ic_weather_boundary_01           //22
        ,R.drawable.ic_weather_boundary_05           //23
        ,R.drawable.ic_weather_boundary_09           //24
        ,R.drawable.ic_weather_boundary_06           //25
        ,R.drawable.ic_weather_boundary_06           //26
        ,R.drawable.ic_weather_boundary_10           //27
        ,R.drawable.ic_weather_boundary_10           //28
        ,R.drawable.ic_weather_boundary_05           //29
        ,R.drawable.ic_weather_boundary_07           //30
        ,R.drawable.ic_weather_boundary_05           //31
        ,R.drawable.ic_weather_boundary_05           //32
        ,R.drawable.ic_weather_boundary_01           //33
        ,R.drawable.ic_weather_boundary_01           //34
        ,R.drawable.ic_weather_boundary_01           //35
        ,R.drawable.ic_weather_boundary_01           //36
        ,R.drawable.ic_weather_boundary_01           //37
        ,R.drawable.ic_weather_boundary_05           //38
        ,R.drawable.ic_weather_boundary_05           //39
        ,R.drawable.ic_weather_boundary_09           //40
        ,R.drawable.ic_weather_boundary_01           //41
        ,R.drawable.ic_weather_boundary_02           //42
        ,R.drawable.ic_weather_boundary_02           //43
        ,R.drawable.ic_weather_boundary_02           //44
        ,R.drawable.ic_weather_boundary_06           //45
        ,R.drawable.ic_weather_boundary_06           //46
        ,R.drawable.ic_weather_boundary_10           //47
        ,R.drawable.ic_weather_boundary_05           //48
        ,R.drawable.ic_weather_boundary_05           //49
        ,R.drawable.ic_weather_boundary_05           //50
        ,R.drawable.ic_weather_boundary_05           //51
        ,R.drawable.ic_weather_boundary_01           //52
        ,R.drawable.ic_weather_boundary_10           //53
        ,R.drawable.ic_weather_boundary_10           //54
        ,R.drawable.ic_weather_boundary_05           //55
        ,R.drawable.ic_weather_boundary_05           //56
        ,R.drawable.ic_weather_boundary_05           //57
        ,R.drawable.ic_weather_boundary_01           //58
        ,R.drawable.ic_weather_boundary_01           //59
        ,R.drawable.ic_weather_boundary_05           //60
        ,R.drawable.ic_weather_boundary_02           //61
        ,R.drawable.ic_weather_boundary_10           //62
        ,R.drawable.ic_weather_boundary_01           //63
        ,R.drawable.ic_weather_boundary_02           //64
        ,R.drawable.ic_weather_boundary_02           //65
        ,R.drawable.ic_weather_boundary_09           //66
        ,R.drawable.ic_weather_boundary_09           //67
    };


    int iconRes;
    // The hour check runs once and picks the table. The pattern must match how the caller writes
    // apiDateTime; otherwise parsing fails and the day table is used whatever the real hour.
    if (isDaytime(apiDateTime, "yyyy-MM-dd HH:mm:ss")) {
      // Worked example: code 11 with a time whose hour is 9 takes dayIcons[11], boundary_03. Code
      // 0 passes the guard and still lands on the transparent entry.
      iconRes = (wsCode < 0 || wsCode >= dayIcons.length) ? dayIcons[0] : dayIcons[wsCode];
    } else {
      // Same guard as the day branch. Code 11 at hour 20 takes nightIcons[11], boundary_07, while
      // a code of -1 or 68 takes nightIcons[0], the transparent drawable.
      iconRes = (wsCode < 0 || wsCode >= nightIcons.length) ? nightIcons[0] : nightIcons[wsCode];
    }

    // The range test runs again with the literal 68, which equals both tables' length. Any code
    // outside 0 to 67 returns the day table's entry 0 whatever the hour. Both tables start with
    // the same transparent drawable, so the result does not depend on which one is used.
    return (wsCode < 0 || wsCode >= 68) ? dayIcons[0] : iconRes;
  }


  /**
   * Returns the large drawable for a code and time, using the same hour rule and bounds handling
   * as the small-icon method. Its own tables group the codes differently: code 2 maps to
   * big_weather_10 here but to boundary_04 in the small day table.
   */
  public static int getBigWeatherIconRes(int wsCode, String apiDateTime) {
    // Large day table, 68 entries with big_weather_transparent at 0. At every position its
    // drawable suffix equals the day number in getWeatherIconIndex. The two agree only while they
    // are edited together.
    int[] dayIcons = {
        R.drawable.big_weather_transparent,

        R.drawable.big_weather_08          //01
        ,R.drawable.big_weather_10         //02
        ,R.drawable.big_weather_10         //03
        ,R.drawable.big_weather_05         //04
        ,R.drawable.big_weather_10         //05
        ,R.drawable.big_weather_10         //06
        ,R.drawable.big_weather_04         //07
        ,R.drawable.big_weather_04         //08
        ,R.drawable.big_weather_04         //09
        ,R.drawable.big_weather_10         //10
        ,R.drawable.big_weather_05         //11
        ,R.drawable.big_weather_05         //12
        ,R.drawable.big_weather_05         //13
        ,R.drawable.big_weather_05         //14
        ,R.drawable.big_weather_05         //15
        ,R.drawable.big_weather_05         //16
        ,R.drawable.big_weather_01         //17
        ,R.drawable.big_weather_01         //18
        ,R.drawable.big_weather_01         //19
        ,R.drawable.big_weather_01         //20
        ,R.drawable.big_weather_01         //21
        ,R.drawable.big_weather_04         //22
        ,R.drawable.big_weather_04         //23
        ,R.drawable.big_weather_04         //24
        ,R.drawable.big_weather_04         //25
        ,R.drawable.big_weather_05         //26
        ,R.drawable.big_weather_05         //27
        ,R.drawable.big_weather_05         //28
        ,R.drawable.big_weather_10         //29
        ,R.drawable.big_weather_10         //30
        ,R.drawable.big_weather_01         //31
        ,R.drawable.big_weather_01         //32
        ,R.drawable.big_weather_01         //33
        ,R.drawable.big_weather_01         //34
        ,R.drawable.big_weather_01         //35
        ,R.drawable.big_weather_01         //36
        ,R.drawable.big_weather_01         //37
        ,R.drawable.big_weather_01         //38
        ,R.drawable.big_weather_10         //39
        ,R.drawable.big_weather_08         //40
        ,R.drawable.big_weather_10         //41
        ,R.drawable.big_weather_10         //42
        ,R.drawable.big_weather_04         //43
        ,R.drawable.big_weather_10         //44
        ,R.drawable.big_weather_04         //45
        ,R.drawable.big_weather_04         //46
        ,R.drawable.big_weather_10         //47
        ,R.drawable.big_weather_05         //48
        ,R.drawable.big_weather_05         //49
        ,R.drawable.big_weather_05         //50
        ,R.drawable.big_weather_05         //51
        ,R.drawable.big_weather_01         //52
        ,R.drawable.big_weather_10         //53
        ,R.drawable.big_weather_10         //54
        ,R.drawable.big_weather_05         //55
        ,R.drawable.big_weather_05         //56
        ,R.drawable.big_weather_05         //57
        ,R.drawable.big_weather_01         //58
        ,R.drawable.big_weather_01         //59
        ,R.drawable.big_weather_05         //60
        ,R.drawable.big_weather_02         //61
        ,R.drawable.big_weather_10         //62
        ,R.drawable.big_weather_01         //63
        ,R.drawable.big_weather_02         //64
        ,R.drawable.big_weather_02         //65
        ,R.drawable.big_weather_08         //66
        ,R.drawable.big_weather_09         //67
    };

    // Large night table. It differs from the day table only at codes 1 and 40 (09 instead of 08)
    // and at codes 7 to 9, 22 to 25, 43, 45 and 46 (06 instead of 04). Codes 66 and 67 map to 08
    // and 09 in both tables, whereas in the small tables both switch to 09 at night.
    int[] nightIcons = {
        R.drawable.big_weather_transparent,

        R.drawable.big_weather_09          //01
        ,R.drawable.big_weather_10         //02
        ,R.drawable.big_weather_10         //03
        ,R.drawable.big_weather_05         //04
        ,R.drawable.big_weather_10         //05
        ,R.drawable.big_weather_10         //06
        ,R.drawable.big_weather_06         //07
        ,R.drawable.big_weather_06         //08
        ,R.drawable.big_weather_06         //09
        ,R.drawable.big_weather_10         //10
        ,R.drawable.big_weather_05         //11
        ,R.drawable.big_weather_05         //12
        ,R.drawable.big_weather_05         //13
        ,R.drawable.big_weather_05         //14
        ,R.drawable.big_weather_05         //15
        ,R.drawable.big_weather_05         //16
        ,R.drawable.big_weather_01         //17
        ,R.drawable.big_weather_01         //18
        ,R.drawable.big_weather_01         //19
        ,R.drawable.big_weather_01         //20
        ,R.drawable.big_weather_01         //21
        ,R.drawable.big_weather_06         //22
        ,R.drawable.big_weather_06         //23
        ,R.drawable.big_weather_06         //24
        ,R.drawable.big_weather_06         //25
        ,R.drawable.big_weather_05         //26
        ,R.drawable.big_weather_05         //27
        ,R.drawable.big_weather_05         //28
        ,R.drawable.big_weather_10         //29
        ,R.drawable.big_weather_10         //30
        ,R.drawable.big_weather_01         //31
        ,R.drawable.big_weather_01         //32
        ,R.drawable.big_weather_01         //33
        ,R.drawable.big_weather_01         //34
        ,R.drawable.big_weather_01         //35
        ,R.drawable.big_weather_01         //36
        ,R.drawable.big_weather_01         //37
        ,R.drawable.big_weather_01         //38
        ,R.drawable.big_weather_10         //39
        ,R.drawable.big_weather_09         //40
        ,R.drawable.big_weather_10         //41
        ,R.drawable.big_weather_10         //42
        ,R.drawable.big_weather_06         //43
        ,R.drawable.big_weather_10         //44
        ,R.drawable.big_weather_06         //45
        ,R.drawable.big_weather_06         //46
        ,R.drawable.big_weather_10         //47
        ,R.drawable.big_weather_05         //48
        ,R.drawable.big_weather_05         //49
        ,R.drawable.big_weather_05         //50
        ,R.drawable.big_weather_05         //51
        ,R.drawable.big_weather_01         //52
        ,R.drawable.big_weather_10         //53
        ,R.drawable.big_weather_10         //54
        ,R.drawable.big_weather_05         //55
        ,R.drawable.big_weather_05         //56
        ,R.drawable.big_weather_05         //57
        ,R.drawable.big_weather_01         //58
        ,R.drawable.big_weather_01         //59
        ,R.drawable.big_weather_05         //60
        ,R.drawable.big_weather_02         //61
        ,R.drawable.big_weather_10         //62
        ,R.drawable.big_weather_01         //63
        ,R.drawable.big_weather_02         //64
        ,R.drawable.big_weather_02         //65
        ,R.drawable.big_weather_08         //66
        ,R.drawable.big_weather_09         //67
    };


    int iconRes;
    // Same selection as the small-icon method: hours 6 to 17, or an unparseable time, pick
    // dayIcons, and any other hour picks nightIcons.
    if (isDaytime(apiDateTime, "yyyy-MM-dd HH:mm:ss")) {
      // Example: code 8 at hour 10 gives dayIcons[8], big_weather_04, while at hour 22 the else
      // branch gives big_weather_06.
      iconRes = (wsCode < 0 || wsCode >= dayIcons.length) ? dayIcons[0] : dayIcons[wsCode];
    } else {
      iconRes = (wsCode < 0 || wsCode >= nightIcons.length) ? nightIcons[0] : nightIcons[wsCode];
    }

    // Codes below 0 or above 67 fall back to big_weather_transparent; 68 again equals the table
    // length.
    return (wsCode < 0 || wsCode >= 68) ? dayIcons[0] : iconRes;
  }

  /**
   * Animated counterpart of the large-icon method. Its tables list big_weather_gif drawables with
   * the same suffix at each position as the large static tables. Only index 0 reuses the static
   * big_weather_transparent drawable.
   */
  public static int getBigGifWeatherIconRes(int wsCode, String apiDateTime) {
    // Day GIF table, 68 entries. Code 40, for instance, maps to big_weather_gif_08 here and to
    // big_weather_gif_09 in the night table.
    int[] dayIcons = {
        R.drawable.big_weather_transparent,

        R.drawable.big_weather_gif_08        //01
        ,R.drawable.big_weather_gif_10       //02
        ,R.drawable.big_weather_gif_10       //03
        ,R.drawable.big_weather_gif_05       //04
        ,R.drawable.big_weather_gif_10       //05
        ,R.drawable.big_weather_gif_10       //06
        ,R.drawable.big_weather_gif_04       //07
        ,R.drawable.big_weather_gif_04       //08
        ,R.drawable.big_weather_gif_04       //09
        ,R.drawable.big_weather_gif_10       //10
        ,R.drawable.big_weather_gif_05       //11
        ,R.drawable.big_weather_gif_05       //12
        ,R.drawable.big_weather_gif_05       //13
        ,R.drawable.big_weather_gif_05       //14
        ,R.drawable.big_weather_gif_05       //15
        ,R.drawable.big_weather_gif_05       //16
        ,R.drawable.big_weather_gif_01       //17
        ,R.drawable.big_weather_gif_01       //18
        ,R.drawable.big_weather_gif_01       //19
        ,R.drawable.big_weather_gif_01       //20
        ,R.drawable.big_weather_gif_01       //21
        ,R.drawable.big_weather_gif_04       //22
        ,R.drawable.big_weather_gif_04       //23
        ,R.drawable.big_weather_gif_04       //24
        ,R.drawable.big_weather_gif_04       //25
        ,R.drawable.big_weather_gif_05       //26
        ,R.drawable.big_weather_gif_05       //27
        ,R.drawable.big_weather_gif_05       //28
        ,R.drawable.big_weather_gif_10       //29
        ,R.drawable.big_weather_gif_10       //30
        ,R.drawable.big_weather_gif_01       //31
        ,R.drawable.big_weather_gif_01       //32
        ,R.drawable.big_weather_gif_01       //33
        ,R.drawable.big_weather_gif_01       //34
        ,R.drawable.big_weather_gif_01       //35
        ,R.drawable.big_weather_gif_01       //36
        ,R.drawable.big_weather_gif_01       //37
        ,R.drawable.big_weather_gif_01       //38
        ,R.drawable.big_weather_gif_10       //39
        ,R.drawable.big_weather_gif_08       //40
        ,R.drawable.big_weather_gif_10       //41
        ,R.drawable.big_weather_gif_10       //42
        ,R.drawable.big_weather_gif_04       //43
        ,R.drawable.big_weather_gif_10       //44
        ,R.drawable.big_weather_gif_04       //45
        ,R.drawable.big_weather_gif_04       //46
        ,R.drawable.big_weather_gif_10       //47
        ,R.drawable.big_weather_gif_05       //48
        ,R.drawable.big_weather_gif_05       //49
        ,R.drawable.big_weather_gif_05       //50
        ,R.drawable.big_weather_gif_05       //51
        ,R.drawable.big_weather_gif_01       //52
        ,R.drawable.big_weather_gif_10       //53
        ,R.drawable.big_weather_gif_10       //54
        ,R.drawable.big_weather_gif_05       //55
        ,R.drawable.big_weather_gif_05       //56
        ,R.drawable.big_weather_gif_05       //57
        ,R.drawable.big_weather_gif_01       //58
        ,R.drawable.big_weather_gif_01       //59
        ,R.drawable.big_weather_gif_05       //60
        ,R.drawable.big_weather_gif_02       //61
        ,R.drawable.big_weather_gif_10       //62
        ,R.drawable.big_weather_gif_01       //63
        ,R.drawable.big_weather_gif_02       //64
        ,R.drawable.big_weather_gif_02       //65
        ,R.drawable.big_weather_gif_08       //66
        ,R.drawable.big_weather_gif_09       //67
    };

    // Night GIF table, matching the large night table suffix for suffix. The two are separate
    // literals, so an entry changed in one stays unchanged in the other.
    int[] nightIcons = {
        R.drawable.big_weather_transparent,

        R.drawable.big_weather_gif_09          //01
        ,R.drawable.big_weather_gif_10         //02
        ,R.drawable.big_weather_gif_10         //03
        ,R.drawable.big_weather_gif_05         //04
        ,R.drawable.big_weather_gif_10         //05
        ,R.drawable.big_weather_gif_10         //06
        ,R.drawable.big_weather_gif_06         //07
        ,R.drawable.big_weather_gif_06         //08
        ,R.drawable.big_weather_gif_06         //09
        ,R.drawable.big_weather_gif_10         //10
        ,R.drawable.big_weather_gif_05         //11
        ,R.drawable.big_weather_gif_05         //12
        ,R.drawable.big_weather_gif_05         //13
        ,R.drawable.big_weather_gif_05         //14
        ,R.drawable.big_weather_gif_05         //15
        ,R.drawable.big_weather_gif_05         //16
        ,R.drawable.big_weather_gif_01         //17
        ,R.drawable.big_weather_gif_01         //18
        ,R.drawable.big_weather_gif_01         //19
        ,R.drawable.big_weather_gif_01         //20
        ,R.drawable.big_weather_gif_01         //21
        ,R.drawable.big_weather_gif_06         //22
        ,R.drawable.big_weather_gif_06         //23
        ,R.drawable.big_weather_gif_06         //24
        ,R.drawable.big_weather_gif_06         //25
        ,R.drawable.big_weather_gif_05         //26
        ,R.drawable.big_weather_gif_05         //27
        ,R.drawable.big_weather_gif_05         //28
        ,R.drawable.big_weather_gif_10         //29
        ,R.drawable.big_weather_gif_10         //30
        ,R.drawable.big_weather_gif_01         //31
        ,R.drawable.big_weather_gif_01         //32
        ,R.drawable.big_weather_gif_01         //33
        ,R.drawable.big_weather_gif_01         //34
        ,R.drawable.big_weather_gif_01         //35
        ,R.drawable.big_weather_gif_01         //36
        ,R.drawable.big_weather_gif_01         //37
        ,R.drawable.big_weather_gif_01         //38
        ,R.drawable.big_weather_gif_10         //39
        ,R.drawable.big_weather_gif_09         //40
        ,R.drawable.big_weather_gif_10         //41
        ,R.drawable.big_weather_gif_10         //42
        ,R.drawable.big_weather_gif_06         //43
        ,R.drawable.big_weather_gif_10         //44
        ,R.drawable.big_weather_gif_06         //45
        ,R.drawable.big_weather_gif_06         //46
        ,R.drawable.big_weather_gif_10         //47
        ,R.drawable.big_weather_gif_05         //48
        ,R.drawable.big_weather_gif_05         //49
        ,R.drawable.big_weather_gif_05         //50
        ,R.drawable.big_weather_gif_05         //51
        ,R.drawable.big_weather_gif_01         //52
        ,R.drawable.big_weather_gif_10         //53
        ,R.drawable.big_weather_gif_10         //54
        ,R.drawable.big_weather_gif_05         //55
        ,R.drawable.big_weather_gif_05         //56
        ,R.drawable.big_weather_gif_05         //57
        ,R.drawable.big_weather_gif_01         //58
        ,R.drawable.big_weather_gif_01         //59
        ,R.drawable.big_weather_gif_05         //60
        ,R.drawable.big_weather_gif_02         //61
        ,R.drawable.big_weather_gif_10         //62
        ,R.drawable.big_weather_gif_01         //63
        ,R.drawable.big_weather_gif_02         //64
        ,R.drawable.big_weather_gif_02         //65
        ,R.drawable.big_weather_gif_08         //66
        ,R.drawable.big_weather_gif_09         //67
    };


    int iconRes;
    // Table selection and the bounds steps are the same as in the other two drawable methods.
    if (isDaytime(apiDateTime, "yyyy-MM-dd HH:mm:ss")) {
      iconRes = (wsCode < 0 || wsCode >= dayIcons.length) ? dayIcons[0] : dayIcons[wsCode];
    } else {
      iconRes = (wsCode < 0 || wsCode >= nightIcons.length) ? nightIcons[0] : nightIcons[wsCode];
    }

    // A code of 0 passes this guard and still returns the transparent entry, the same as any code
    // below 0 or above 67.
    return (wsCode < 0 || wsCode >= 68) ? dayIcons[0] : iconRes;
  }

  /**
   * Returns a number instead of a resource id, always one of 0, 1, 2, 4, 5, 6, 8, 9 or 10. For the
   * same code and time, the number equals the two-digit suffix of the large and GIF drawables,
   * with 0 standing for the transparent case.
   */
  public static int getWeatherIconIndex(int wsCode, String apiDateTime) {
    // Day numbers: a leading 0, then two rows that together hold codes 1 to 67, 68 entries in all.
    // The row break falls after code 30 and does not mark a group of codes. Example: code 7 gives
    // 4 by day.
    int[] dayIcons = {
        0,
        8,10,10,5,10,10,4,4,4,10,5,5,5,5,5,5,1,1,1,1,1,4,4,4,4,5,5,5,10,10
        ,1,1,1,1,1,1,1,1,10,8,10,10,4,10,4,4,10,5,5,5,5,1,10,10,5,5,5,1,1,5,2,10,1,2,2,8,9};
    // Night numbers. Compared with the day table, 8 becomes 9 at codes 1 and 40, and 4 becomes 6
    // at codes 7 to 9, 22 to 25, 43, 45 and 46. These are the same swaps as in the large drawable
    // tables.
    int[] nightIcons = {
        0,
        9,10,10,5,10,10,6,6,6,10,5,5,5,5,5,5,1,1,1,1,1,6,6,6,6,5,5,5,10,10
        ,1,1,1,1,1,1,1,1,10,9,10,10,6,10,6,6,10,5,5,5,5,1,10,10,5,5,5,1,1,5,2,10,1,2,2,8,9};

    int iconIndex;
    // Example: code 7 at hour 3 is night and yields 6. The same code with an unparseable time
    // yields 4, because a parse failure counts as day.
    if (isDaytime(apiDateTime, "yyyy-MM-dd HH:mm:ss")) {
      iconIndex = (wsCode < 0 || wsCode >= dayIcons.length) ? dayIcons[0] : dayIcons[wsCode];
    } else {
      iconIndex = (wsCode < 0 || wsCode >= nightIcons.length) ? nightIcons[0] : nightIcons[wsCode];
    }

    // Any code outside 0 to 67 returns 0, the day table's first entry, at every hour.
    return (wsCode < 0 || wsCode >= 68) ? dayIcons[0] : iconIndex;
  }

}
