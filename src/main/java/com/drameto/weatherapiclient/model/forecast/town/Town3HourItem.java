/*
 * Holds one forecast slot that Gson fills from short JSON keys through @SerializedName, and turns
 * its raw fields into display values. The start and end strings are parsed with the pattern
 * "yyyy-MM-dd HH:mm:ss" into Dates. The start Date feeds the day/night test and several
 * weekday-labelled strings that use an HTML <br> line break. The weather code and the wind
 * direction letters map to drawable resource IDs, which initIconDrawable decodes, scales and
 * caches in two transient fields. Those fields are empty after deserialization until
 * initIconDrawable runs again.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.MapDrawableIds;
import com.google.gson.annotations.SerializedName;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Town3HourItem implements Serializable {
    @SerializedName(value = "et")
    String endTime;
    @SerializedName(value = "st")
    String startTime;
    @SerializedName(value = "wx")
    String Wx;

    @SerializedName(value = "pop")
    int PoP;

    @SerializedName(value = "t")
    int T;

    @SerializedName(value = "ci")
    String CI;

    @SerializedName(value = "civ")
    int CIValue;

    @SerializedName(value = "td")
    int Td;

    @SerializedName(value = "rh")
    int rh;

    @SerializedName(value = "at")
    int AT;

    @SerializedName(value = "wd")
    String windDir;

    @SerializedName(value = "wdc")
    String windDirCh;

    @SerializedName(value = "ws")
    int windSpeed_ms;

    @SerializedName(value = "wxv")
    int WxValue;


    /**
     * Transient, so neither Java serialization nor Gson carries them; they stay null until
     * initIconDrawable has been called on this instance.
     */
    transient public Drawable iconWeatherDrawable;
    transient public Drawable iconWindDirDrawable;



    /**
     * Both icons are scaled to the same inWidth by inHeight size with filtering. The weather icon
     * choice depends on startTime, so the JSON fields must be set before this is called.
     */
    public void initIconDrawable(Context context , int inWidth, int inHeight){
        //weather icon
        Bitmap tempBitmap1 = BitmapFactory.decodeResource(context.getResources(), getWeatherIconRes());
        Bitmap scaledBitmap1 = Bitmap.createScaledBitmap(tempBitmap1, inWidth,inHeight, true);
        iconWeatherDrawable = new BitmapDrawable( context.getResources(), scaledBitmap1 );
        ((BitmapDrawable)iconWeatherDrawable).setFilterBitmap(true);
        // createScaledBitmap can hand back its source when no scaling is needed, so the original
        // is recycled only when a distinct copy was made; recycling a shared one would break the
        // drawable.
        if (scaledBitmap1 != tempBitmap1) tempBitmap1.recycle();


        //windDir icon
        Bitmap tempBitmap2 = BitmapFactory.decodeResource(context.getResources(), getWindDirIcon());
        Bitmap scaledBitmap2 = Bitmap.createScaledBitmap(tempBitmap2, inWidth,inHeight, true);
        iconWindDirDrawable = new BitmapDrawable( context.getResources(), scaledBitmap2 );
        if (scaledBitmap2 != tempBitmap2) tempBitmap2.recycle();
    }




    ////////////////////////////////////////////////////////////////////////

    public int getWxValue(){
        return WxValue;
    }

    public int getWeatherIconRes(){
        int iconWeatherRes = 0;
        int weathValue = getWxValue();
        // The day flag comes from WeatherIcon parsing the raw startTime string, not from isDay()
        // below, so the two tests may use different rules.
        iconWeatherRes =  WeatherIconTable.iconOfCwaCode(weathValue, WeatherIcon.isDayFromTimeString(startTime));
        return iconWeatherRes;
    }


    public int getCIValue(){
        return CIValue;
    }
    public int getWindSpeed_ms() {
        return windSpeed_ms;
    }
    public String getWindDirCh() {
        return windDirCh;
    }
    public String getWindDir() {
        return windDir;
    }
    /**
     * The match ignores case and returns the index of the matching entry in windDirIcons: "se"
     * gives 5, which selects icon_wind_es. A null direction or any unlisted string, such as "NNE",
     * gives 0, the generic wind icon.
     */
    public int getWindDirValue(){
        if(windDir==null) return 0;
        if(windDir.equalsIgnoreCase("E"))return 1;
        if(windDir.equalsIgnoreCase("W"))return 2;
        if(windDir.equalsIgnoreCase("S"))return 3;
        if(windDir.equalsIgnoreCase("N"))return 4;
        if(windDir.equalsIgnoreCase("SE"))return 5;
        if(windDir.equalsIgnoreCase("NE"))return 6;
        if(windDir.equalsIgnoreCase("SW"))return 7;
        if(windDir.equalsIgnoreCase("NW"))return 8;
        return 0;

    }

    public int getWindDirIcon(){
        // The order must stay in step with the numbers returned by getWindDirValue; moving an
        // entry would show the wrong arrow.
        int[] windDirIcons = {
            MapDrawableIds.icon_wind,
            MapDrawableIds.icon_wind_e,
            MapDrawableIds.icon_wind_w,
            MapDrawableIds.icon_wind_s,
            MapDrawableIds.icon_wind_n,
            MapDrawableIds.icon_wind_es,
            MapDrawableIds.icon_wind_en,
            MapDrawableIds.icon_wind_ws,
            MapDrawableIds.icon_wind_wn,
        };

        int idx = getWindDirValue();
        if( (idx>=0) && (idx<windDirIcons.length) ) {
            return windDirIcons[idx];
        }else{
            return  -1;
        }
    }


    public Date getEndTime() {
        String endT = getEndTimeString();

        // A new SimpleDateFormat is built on each call and parses in the device's default time
        // zone; an unparseable string is swallowed and yields null.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate=null;
        try {
            startDate = format.parse(endT);
        } catch(ParseException pe) {
        }
        return startDate;
    }
    public String getEndTimeString() {
        return endTime;
    }
    public Date getStartTime() {
        String startT = getStartTimeString();

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate=null;
        try {
            startDate = format.parse(startT);
        } catch(ParseException pe) {
        }
        return startDate;
    }



    /**
     * The slot counts as day when its start hour is from 6 through 17: a start at 05:59 or 18:00
     * is night. An unparseable start time defaults to day.
     */
    public boolean isDay(){
        boolean result = true;
        Date stDate = getStartTime();
        if( stDate!= null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime( stDate );
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if( hour >= 6 && hour < 18){
                result = true;
            }else{
                result = false;
            }
        }

        return result;
    }


    public String getStartTimeFormatString() {
        // Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7, so index 1
        // holds the Sunday character.
        String[]strWeekOfDays = {"","日","一","二","三","四","五","六"};
        String retString = null;
        Date stDate= getStartTime();
        if(stDate==null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime( stDate);



        int month = (calendar.get(Calendar.MONTH) + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        // Month and day are unpadded, the weekday character is in parentheses, then an HTML break
        // plus newline, then the zero-padded hour and minute.
        retString =String.format("%d/%d (%s)<br>\n%02d:%02d", month,day,strWeekOfDays[week],hour,minute);

        return retString;

    }
    //顯示格式如 "今天 (三)<br>時間"
    public String getStartTimeDayOfWeekFormat() {
        String[]strWeekOfDays = {"","日","一","二","三","四","五","六"};
        String retString = null;
        Date nowDate = null, stDate= null;
        Date stDate1= getStartTime();
        if(stDate1==null) {
            return null;
        }

        //////////////now/////////////////
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try{
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = (calendar.get(Calendar.MONTH) + 1);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // The current time is reduced to midnight by formatting only year, month and day and
            // reparsing them, so the later difference counts calendar days rather than hours.
            String todayStr =String.format("%d-%d-%d" , year, month, day);
            nowDate = format.parse(todayStr);
        } catch(Exception e) {
        }


        /////////////st/////////////////
        int week = 0;
        int hour = 0;
        int minute = 0;
        Calendar calendar2 = null;
        try{
            calendar2 = Calendar.getInstance();
            calendar2.setTime( stDate1 );
            int year2 = calendar2.get(Calendar.YEAR);
            int month2 = (calendar2.get(Calendar.MONTH) + 1);
            int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
            hour = calendar2.get(Calendar.HOUR_OF_DAY);
            minute = calendar2.get(Calendar.MINUTE);
            week = calendar2.get(Calendar.DAY_OF_WEEK);
            String todayStr =String.format("%d-%d-%d" , year2, month2, day2);
            // The start time is reduced to midnight the same way; hour, minute and weekday are
            // kept beforehand for the label.
            stDate = format.parse(todayStr);
        } catch(Exception e) {
        }



        if( (nowDate!=null) && (stDate!=null) ) {
            long diff = stDate.getTime() - nowDate.getTime();
            // With both values at midnight, a slot at any hour tomorrow differs by 86,400,000 ms
            // and gives 1, labelled 明天. Integer division truncates, and past slots give negative
            // values that fall through to the full month/day format.
            long Days = diff / (1000 * 60 * 60 * 24);

            if (Days == 0) {
                retString = String.format("今天 (%s)<br>\n%02d:%02d", strWeekOfDays[week],hour,minute);
            } else if (Days == 1) {
                retString = String.format("明天 (%s)<br>\n%02d:%02d", strWeekOfDays[week],hour,minute);
            } else if (Days == 2) {
                retString = String.format("後天 (%s)<br>\n%02d:%02d", strWeekOfDays[week],hour,minute);
            } else {
                retString = getStartTimeFormatString();
            }
        }else{
            // If either midnight value failed to parse, the relative label cannot be computed, so
            // the absolute format is used.
            retString = getStartTimeFormatString();
        }


        return retString;
    }






    //取得汎用的 時間字串
    public String getTimeString() {
        String retString = null;
        Date stDate= getStartTime();
        if(stDate==null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime( stDate);


        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


        // Only the start hour and minute are shown, zero-padded, such as 09:00; null when the
        // start time cannot be parsed.
        retString =String.format("%02d:%02d", hour,minute);
        return retString;
    }

    public String getWeekString() {
        Date stDate = getStartTime();
        if(stDate==null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stDate);

        String[]strWeekOfDays = {"","日","一","二","三","四","五","六"};
        // Returns the single weekday character from the table, looked up by Calendar.DAY_OF_WEEK.
        return ""+strWeekOfDays[ calendar.get(Calendar.DAY_OF_WEEK) ];
    }

    public String getMonthDayString() {
        Date stDate = getStartTime();
        if(stDate==null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(stDate);

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Unlike getStartTimeFormatString, both month and day are zero-padded to two digits here.
        return String.format("%02d/%02d", month, day);
    }







    public String getCI() {
        return CI;
    }

    public int getRh() {
        return rh;
    }

    public int getTd() {
        return Td;
    }

    public int getT() {
        return T;
    }

    public int getPoP() {
        return PoP;
    }

    public String getWx() {
        return Wx;
    }

    public String getStartTimeString() {
        return startTime;
    }
}
