package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.MapDrawableIds;
import com.google.gson.annotations.SerializedName;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds one town's current-weather record. Fields left unset keep their defaults: Wx is "", T1 and
 * T2 are -999, and the other ints are 0. With WxValue 0, every icon lookup returns entry 0.
 */
public class TownNowItem implements Serializable {
	@SerializedName("c_i")
	String cityId;
	@SerializedName("c_n")
	String cityName;
	@SerializedName("t_i")
	String townId;
	@SerializedName("t_n")
	String townName;
	@SerializedName("ci")
	String CI;
	@SerializedName("wx")
	String Wx = "";
	/**
	 * -999 is the "no reading" value. getT1_String and getT2_String print "-" for anything at or
	 * below -99.
	 */
	@SerializedName("t1")
	int T1 = -999;
	@SerializedName("t2")
	int T2 = -999;
	@SerializedName("ws")
	int WindSpeed;
	@SerializedName("wd")
	String WindDir;
	@SerializedName("wdc")
	String WindDirChinese;
	@SerializedName("pop")
	int PoP;
	@SerializedName("rh")
	int RH;
	@SerializedName("dt")
	String dt; // yyyy-MM-dd HH:mm:ss
	@SerializedName("r_H")
	int RainH;
	@SerializedName("wxv")
	int WxValue; // To map weather icons
	@SerializedName("sr")
	String SunRise; // yyyy-MM-dd HH:mm:ss
	@SerializedName("ss")
	String SunSet; // yyyy-MM-dd HH:mm:ss

	/**
	 * Not transient, so it is serialized along with the weather fields.
	 */
	public boolean isFavorite = false;

	/**
	 * Sets only the location fields; the weather fields keep their defaults until filled
	 * elsewhere.
	 */
	public TownNowItem(String cityId, String cityName, String townId, String townName) {
		this.cityId = cityId;
		this.cityName = cityName;
		this.townId = townId;
		this.townName = townName;
	}

	/**
	 * Maps WxValue to an animated icon resource using two 68-entry tables, indexed by wr 0 to 67.
	 * isDayFromTimeString(dt) picks the table. Entry 0 is the transparent icon and is the fallback.
	 */
	public int getBigGifWeatherIconRes(){
		int wr = WxValue; // (0~67)
		String dt = this.dt;
		
		// Used when isDayFromTimeString(dt) is true. It differs from arIcon only where arIcon has 06 or 09: here
		// wr 7-9, 22-25, 43, 45 and 46 give 04, and wr 1 and 40 give 08.
		int[] arIcon_blank = {
			MapDrawableIds.big_weather_transparent,  // wr: 0
			MapDrawableIds.big_weather_gif_08,  // wr: 1
			MapDrawableIds.big_weather_gif_10,  // wr: 2
			MapDrawableIds.big_weather_gif_10,  // wr: 3
			MapDrawableIds.big_weather_gif_05,  // wr: 4
			MapDrawableIds.big_weather_gif_10,  // wr: 5
			MapDrawableIds.big_weather_gif_10,  // wr: 6
			MapDrawableIds.big_weather_gif_04,  // wr: 7
			MapDrawableIds.big_weather_gif_04,  // wr: 8
			MapDrawableIds.big_weather_gif_04,  // wr: 9
			MapDrawableIds.big_weather_gif_10,  // wr: 10
			MapDrawableIds.big_weather_gif_05,  // wr: 11
			MapDrawableIds.big_weather_gif_05,  // wr: 12
			MapDrawableIds.big_weather_gif_05,  // wr: 13
			MapDrawableIds.big_weather_gif_05,  // wr: 14
			MapDrawableIds.big_weather_gif_05,  // wr: 15
			MapDrawableIds.big_weather_gif_05,  // wr: 16
			MapDrawableIds.big_weather_gif_01,  // wr: 17
			MapDrawableIds.big_weather_gif_01,  // wr: 18
			MapDrawableIds.big_weather_gif_01,  // wr: 19
			MapDrawableIds.big_weather_gif_01,  // wr: 20
			MapDrawableIds.big_weather_gif_01,  // wr: 21
			MapDrawableIds.big_weather_gif_04,  // wr: 22
			MapDrawableIds.big_weather_gif_04,  // wr: 23
			MapDrawableIds.big_weather_gif_04,  // wr: 24
			MapDrawableIds.big_weather_gif_04,  // wr: 25
			MapDrawableIds.big_weather_gif_05,  // wr: 26
			MapDrawableIds.big_weather_gif_05,  // wr: 27
			MapDrawableIds.big_weather_gif_05,  // wr: 28
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_08,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_04,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_04,
			MapDrawableIds.big_weather_gif_04,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_01,  // wr: 52
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_01,  // wr: 58
			MapDrawableIds.big_weather_gif_01,  // wr: 59
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_08,
			MapDrawableIds.big_weather_gif_09  // wr: 67
		};

		// Both tables must keep the same length, because the bounds checks below use arIcon.length
		// for either table.
		int[] arIcon = {
			MapDrawableIds.big_weather_transparent,  // wr: 0
			MapDrawableIds.big_weather_gif_09,  // wr: 1
			MapDrawableIds.big_weather_gif_10,  // wr: 2
			MapDrawableIds.big_weather_gif_10,  // wr: 3
			MapDrawableIds.big_weather_gif_05,  // wr: 4
			MapDrawableIds.big_weather_gif_10,  // wr: 5
			MapDrawableIds.big_weather_gif_10,  // wr: 6
			MapDrawableIds.big_weather_gif_06,  // wr: 7
			MapDrawableIds.big_weather_gif_06,  // wr: 8
			MapDrawableIds.big_weather_gif_06,  // wr: 9
			MapDrawableIds.big_weather_gif_10,  // wr: 10
			MapDrawableIds.big_weather_gif_05,  // wr: 11
			MapDrawableIds.big_weather_gif_05,  // wr: 12
			MapDrawableIds.big_weather_gif_05,  // wr: 13
			MapDrawableIds.big_weather_gif_05,  // wr: 14
			MapDrawableIds.big_weather_gif_05,  // wr: 15
			MapDrawableIds.big_weather_gif_05,  // wr: 16
			MapDrawableIds.big_weather_gif_01,  // wr: 17
			MapDrawableIds.big_weather_gif_01,  // wr: 18
			MapDrawableIds.big_weather_gif_01,  // wr: 19
			MapDrawableIds.big_weather_gif_01,  // wr: 20
			MapDrawableIds.big_weather_gif_01,  // wr: 21
			MapDrawableIds.big_weather_gif_06,  // wr: 22
			MapDrawableIds.big_weather_gif_06,  // wr: 23
			MapDrawableIds.big_weather_gif_06,  // wr: 24
			MapDrawableIds.big_weather_gif_06,  // wr: 25
			MapDrawableIds.big_weather_gif_05,  // wr: 26
			MapDrawableIds.big_weather_gif_05,  // wr: 27
			MapDrawableIds.big_weather_gif_05,  // wr: 28
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_09,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_06,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_06,
			MapDrawableIds.big_weather_gif_06,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_01,  // wr: 52
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_01,  // wr: 58
			MapDrawableIds.big_weather_gif_01,  // wr: 59
			MapDrawableIds.big_weather_gif_05,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_10,
			MapDrawableIds.big_weather_gif_01,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_02,
			MapDrawableIds.big_weather_gif_08,
			MapDrawableIds.big_weather_gif_09  // wr: 67
		};

		// isDayFromTimeString(dt) selects which icon set applies to the time of the data
		if(WeatherIcon.isDayFromTimeString(dt)){
			// An out-of-range wr, such as a negative or 68, returns the transparent entry instead
			// of throwing.
			if(wr < 0 || wr >= arIcon.length)
				return arIcon_blank[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon_blank[wr] : arIcon_blank[0];
		} else {
			// Same bounds rule as above. When isDayFromTimeString(dt) is false, wr 7 gives big_weather_gif_06.
			if(wr < 0 || wr >= arIcon.length)
				return arIcon[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon[wr] : arIcon_blank[0];
		}
	}

	/**
	 * Static counterpart of getBigGifWeatherIconRes with the same table selection. In these tables
	 * wr 29 and 30 map to big_weather_01, where the gif tables use gif_10.
	 */
	public int getBigWeatherIconRes(){
		int wr = WxValue; // (0~67)
		String dt = this.dt;
		
		int[] arIcon_blank = {
			MapDrawableIds.big_weather_transparent,  // wr: 0
			MapDrawableIds.big_weather_08,  // wr: 1
			MapDrawableIds.big_weather_10,  // wr: 2
			MapDrawableIds.big_weather_10,  // wr: 3
			MapDrawableIds.big_weather_05,  // wr: 4
			MapDrawableIds.big_weather_10,  // wr: 5
			MapDrawableIds.big_weather_10,  // wr: 6
			MapDrawableIds.big_weather_04,  // wr: 7
			MapDrawableIds.big_weather_04,  // wr: 8
			MapDrawableIds.big_weather_04,  // wr: 9
			MapDrawableIds.big_weather_10,  // wr: 10
			MapDrawableIds.big_weather_05,  // wr: 11
			MapDrawableIds.big_weather_05,  // wr: 12
			MapDrawableIds.big_weather_05,  // wr: 13
			MapDrawableIds.big_weather_05,  // wr: 14
			MapDrawableIds.big_weather_05,  // wr: 15
			MapDrawableIds.big_weather_05,  // wr: 16
			MapDrawableIds.big_weather_01,  // wr: 17
			MapDrawableIds.big_weather_01,  // wr: 18
			MapDrawableIds.big_weather_01,  // wr: 19
			MapDrawableIds.big_weather_01,  // wr: 20
			MapDrawableIds.big_weather_01,  // wr: 21
			MapDrawableIds.big_weather_04,  // wr: 22
			MapDrawableIds.big_weather_04,  // wr: 23
			MapDrawableIds.big_weather_04,  // wr: 24
			MapDrawableIds.big_weather_04,  // wr: 25
			MapDrawableIds.big_weather_05,  // wr: 26
			MapDrawableIds.big_weather_05,  // wr: 27
			MapDrawableIds.big_weather_05,  // wr: 28
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_08,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_04,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_04,
			MapDrawableIds.big_weather_04,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_01,  // wr: 52
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_01,  // wr: 58
			MapDrawableIds.big_weather_01,  // wr: 59
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_08,
			MapDrawableIds.big_weather_09  // wr: 67
		};

		int[] arIcon = {
			MapDrawableIds.big_weather_transparent,  // wr: 0
			MapDrawableIds.big_weather_09,  // wr: 1
			MapDrawableIds.big_weather_10,  // wr: 2
			MapDrawableIds.big_weather_10,  // wr: 3
			MapDrawableIds.big_weather_05,  // wr: 4
			MapDrawableIds.big_weather_10,  // wr: 5
			MapDrawableIds.big_weather_10,  // wr: 6
			MapDrawableIds.big_weather_06,  // wr: 7
			MapDrawableIds.big_weather_06,  // wr: 8
			MapDrawableIds.big_weather_06,  // wr: 9
			MapDrawableIds.big_weather_10,  // wr: 10
			MapDrawableIds.big_weather_05,  // wr: 11
			MapDrawableIds.big_weather_05,  // wr: 12
			MapDrawableIds.big_weather_05,  // wr: 13
			MapDrawableIds.big_weather_05,  // wr: 14
			MapDrawableIds.big_weather_05,  // wr: 15
			MapDrawableIds.big_weather_05,  // wr: 16
			MapDrawableIds.big_weather_01,  // wr: 17
			MapDrawableIds.big_weather_01,  // wr: 18
			MapDrawableIds.big_weather_01,  // wr: 19
			MapDrawableIds.big_weather_01,  // wr: 20
			MapDrawableIds.big_weather_01,  // wr: 21
			MapDrawableIds.big_weather_06,  // wr: 22
			MapDrawableIds.big_weather_06,  // wr: 23
			MapDrawableIds.big_weather_06,  // wr: 24
			MapDrawableIds.big_weather_06,  // wr: 25
			MapDrawableIds.big_weather_05,  // wr: 26
			MapDrawableIds.big_weather_05,  // wr: 27
			MapDrawableIds.big_weather_05,  // wr: 28
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_09,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_06,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_06,
			MapDrawableIds.big_weather_06,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_01,  // wr: 52
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_01,  // wr: 58
			MapDrawableIds.big_weather_01,  // wr: 59
			MapDrawableIds.big_weather_05,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_10,
			MapDrawableIds.big_weather_01,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_02,
			MapDrawableIds.big_weather_08,
			MapDrawableIds.big_weather_09  // wr: 67
		};

		// isDayFromTimeString(dt) selects which icon set applies to the time of the data
		if(WeatherIcon.isDayFromTimeString(dt)){
			// An out-of-range wr falls back to big_weather_transparent. For example, wr 70 returns
			// entry 0.
			if(wr < 0 || wr >= arIcon.length)
				return arIcon_blank[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon_blank[wr] : arIcon_blank[0];
		} else {
			if(wr < 0 || wr >= arIcon.length)
				return arIcon[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon[wr] : arIcon_blank[0];
		}
	}
	public String getCI() {
		return CI;
	}
	public String getCityId() {
		return cityId;
	}
	public String getCityName() {
		return cityName;
	}
	/**
	 * Parses dt with the device's default time zone. An unparsable string yields null rather than
	 * an exception.
	 */
	public Date getDateTime(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dtobj = null;
		try {
            if (dt != null)
                dtobj = df.parse(dt);
        } catch (ParseException e) {
            // unparsable date: return null
        }
		return dtobj;
	}
	/**
	 * String format is "HH:mm", or null if the date can't be parsed
	 **/
	public String getDtFormatString(){
		// A null date propagates as a null string, so callers must handle null.
		Date d = getDateTime();
		if(d == null)
			return null;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.get(Calendar.MONTH);
		cal.get(Calendar.DAY_OF_MONTH);
		cal.get(Calendar.DAY_OF_WEEK);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		// Formats the hour and minute from the default time zone, the same zone used when parsing.
		// So the clock time in the string survives: a dt ending in 06:05:00 gives "06:05".
		return String.format("%02d:%02d", hour, min);
	}
	public int getPoP() {
		return PoP;
	}
	public int getRH() {
		return RH;
	}
	public int getRainH() {
		return RainH;
	}
	public String getSunRise() {
		return SunRise;
	}
	public String getSunSet() {
		return SunSet;
	}
	public Date getSunriseDate(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dtobj = null;
		try {
			dtobj = df.parse(SunRise);
        } catch (ParseException e) {
            // unparsable date: return null
        }
		return dtobj;
	}
	/**
	 * String format is "HH:mm", or null if the date can't be parsed
	 **/
	public String getSunriseFormatString(){
		// Same flow as getDtFormatString, applied to SunRise.
		Date d = getSunriseDate();
		if(d == null)
			return null;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.get(Calendar.MONTH);
		cal.get(Calendar.DAY_OF_MONTH);
		cal.get(Calendar.DAY_OF_WEEK);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		return String.format("%02d:%02d", hour, min);
	}
	public Date getSunsetDate(){
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date dtobj = null;
		try {
			dtobj = df.parse(SunSet);
        } catch (ParseException e) {
            // unparsable date: return null
        }
		return dtobj;
	}
	/**
	 * String format is "HH:mm", or null if the date can't be parsed
	 **/
	public String getSunsetFormatString(){
		// Same flow as getDtFormatString, applied to SunSet.
		Date d = getSunsetDate();
		if(d == null)
			return null;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		cal.get(Calendar.MONTH);
		cal.get(Calendar.DAY_OF_MONTH);
		cal.get(Calendar.DAY_OF_WEEK);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int min = cal.get(Calendar.MINUTE);
		return String.format("%02d:%02d", hour, min);
	}
	public int getT1() {
		return T1;
	}
	public String getT1_String() {
		// The cutoff is -99, not -999. Any value at or below -99 is shown as "-"; -98 still prints
		// as "-98".
		if(T1 <= -99)
			return "-";
		else
			return String.format("%d", T1);
	}
	public int getT2() {
		return T2;
	}
	public String getT2_String() {
		if(T2 <= -99)
			return "-";
		else
			return String.format("%d", T2);
	}
	public String getTownId() {
		return townId;
	}
	public String getTownName() {
		return townName;
	}
	/**
	 * Returns a small icon number instead of a resource id. Unlike the big-icon methods, isDayFromTimeString(dt)
	 * true selects arIcon here and false selects arIcon_blank.
	 */
	public int getWeatherIconIndex(){
		int wr = WxValue; // (0~67)
		String dt = this.dt;
		
		// The numbers equal the suffixes of the big_weather_ resources. For example, wr 7 gives 4,
		// like big_weather_04, and wr 67 gives 9.
		int[] arIcon = {
			0,  // wr: 0
			8,  // wr: 1
			10,  // wr: 2
			10,  // wr: 3
			5,  // wr: 4
			10,  // wr: 5
			10,  // wr: 6
			4,  // wr: 7
			4,  // wr: 8
			4,  // wr: 9
			10,  // wr: 10
			5,  // wr: 11
			5,  // wr: 12
			5,  // wr: 13
			5,  // wr: 14
			5,  // wr: 15
			5,  // wr: 16
			1,  // wr: 17
			1,  // wr: 18
			1,  // wr: 19
			1,  // wr: 20
			1,  // wr: 21
			4,  // wr: 22
			4,  // wr: 23
			4,  // wr: 24
			4,  // wr: 25
			5,  // wr: 26
			5,  // wr: 27
			5,  // wr: 28
			10,
			10,
			1,
			1,
			1,
			1,
			1,
			1,
			1,
			1,
			10,
			8,
			10,
			10,
			4,
			10,
			4,
			4,
			10,
			5,
			5,
			5,
			5,
			1,  // wr: 52
			10,
			10,
			5,
			5,
			5,
			1,  // wr: 58
			1,  // wr: 59
			5,
			2,
			10,
			1,
			2,
			2,
			8,
			9  // wr: 67
		};

		// Here wr 7 gives 6 and wr 1 gives 9, the counterparts of big_weather_06 and
		// big_weather_09. Entry 62 is 0.
		int[] arIcon_blank = {
			0,  // wr: 0
			9,  // wr: 1
			10,  // wr: 2
			10,  // wr: 3
			5,  // wr: 4
			10,  // wr: 5
			10,  // wr: 6
			6,  // wr: 7
			6,  // wr: 8
			6,  // wr: 9
			10,  // wr: 10
			5,  // wr: 11
			5,  // wr: 12
			5,  // wr: 13
			5,  // wr: 14
			5,  // wr: 15
			5,  // wr: 16
			1,  // wr: 17
			1,  // wr: 18
			1,  // wr: 19
			1,  // wr: 20
			1,  // wr: 21
			6,  // wr: 22
			6,  // wr: 23
			6,  // wr: 24
			6,  // wr: 25
			5,  // wr: 26
			5,  // wr: 27
			5,  // wr: 28
			10,
			10,
			1,
			1,
			1,
			1,
			1,
			1,
			1,
			1,
			10,
			9,
			10,
			10,
			6,
			10,
			6,
			6,
			10,
			5,
			5,
			5,
			5,
			1,  // wr: 52
			10,
			10,
			5,
			5,
			5,
			1,  // wr: 58
			1,  // wr: 59
			5,
			2,
			0,
			1,
			2,
			2,
			8,
			9  // wr: 67
		};

		// isDayFromTimeString(dt) selects which index set applies to the time of the data
		if(WeatherIcon.isDayFromTimeString(dt)){
			// Out-of-range wr returns 0.
			if(wr < 0 || wr >= arIcon.length)
				return arIcon[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon[wr] : arIcon[0];
		} else {
			// Both tables have 68 entries, so checking against arIcon.length also bounds
			// arIcon_blank.
			if(wr < 0 || wr >= arIcon.length)
				return arIcon_blank[0];
			else
				return (wr >= 0 && wr < arIcon.length) ? arIcon_blank[wr] : arIcon[0];
		}
	}
	/**
	 * Passes dt and WxValue to WeatherIconTable.iconOfCwaCode for the resource id, bypassing the tables above.
	 */
	public int getWeatherIconRes(){
		int wr = WxValue;
		return WeatherIconTable.iconOfCwaCode(wr, WeatherIcon.isDayFromTimeString(dt));
	}
	public String getWindDirChinese() {
		return WindDirChinese;
	}
	public int getWindSpeed() {
		return WindSpeed;
	}
	public String getWx() {
		return Wx;
	}
	public int getWxValue() {
		return WxValue;
	}
	public void setCI(String cI) {
		CI = cI;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setPoP(int poP) {
		PoP = poP;
	}
	public void setTownId(String townId) {
		this.townId = townId;
	}
	public void setTownName(String townName) {
		this.townName = townName;
	}
	public void setWindDirChinese(String windDirChinese) {
		WindDirChinese = windDirChinese;
	}
	public void setWindSpeed(int windSpeed) {
		WindSpeed = windSpeed;
	}
	public void setWx(String wx) {
		Wx = wx;
	}
}
