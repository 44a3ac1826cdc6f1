package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import BriveVo.TimeParser;

import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One observation time with its readings. The time is parsed on first use and cached, and
 * formatting uses this instance's pattern and time zone.
 */
public class UVIData implements Serializable{

    // Fields that map to API JSON response
    @SerializedName("t")
    public String time;                              // 觀測時間

    @SerializedName("d")
    public HashMap<String, UVIItem> data;

    // Transient fields for time handling
    private transient SimpleDateFormat formatter;
    /**
     * Transient fields are not written by Java serialization; readObject restores the initial
     * pattern and time zone when an instance is read back.
     */
    private transient String dateFormatPattern = "yyyy/MM/dd HH:mm";
    private transient TimeZone timeZone = TimeParser.DEFAULT_TIME_ZONE;
    private transient boolean timeParsed = false;
    private transient Date parsedTime;

    /**
     * Get formatted time string with custom date format
     * @param dateFormat Custom date format pattern
     * @return Formatted time string
     */
    public String getFormattedTime(String dateFormat) {
        // Formats with the given pattern and timeZone on every call; dateFormatPattern and the
        // cached formatter play no part here.
        Date parsedTime = getTimeAsDate();

        // An unparseable time falls back to the raw string, or "" when time is null.
        if (parsedTime == null) {
            return time != null ? time : "";
        }

        return TimeParser.format(parsedTime, dateFormat, timeZone);
    }

    /**
     * Get current date format pattern
     * @return Date format pattern
     */
    public String getDateFormatPattern() {
        return dateFormatPattern;
    }

    /**
     * Get formatted time string using default format
     * @return Formatted time string
     */
    public String getFormattedTime() {
        // Initialize formatter if needed
        if (formatter == null) {
            String[] datePatterns = TimeParser.DATE_PATTERNS;
            // Built once and reused until setDateFormat or setTimeZone clears it, with the default
            // locale taken at creation. SimpleDateFormat is not thread-safe, so one instance must
            // not be formatted from several threads at once.
            SimpleDateFormat format = new SimpleDateFormat(dateFormatPattern, Locale.getDefault());
            format.setTimeZone(timeZone);
            formatter = format;
        }

        Date parsedTime = getTimeAsDate();
        if (parsedTime == null) {
            return time != null ? time : "";
        }
        return formatter.format(parsedTime);
    }

    /**
     * Get raw original time string
     * @return Original time string
     */
    public String getOriginalTimeString() {
        return time;
    }

    /**
     * Parse and get time as Date object
     * @return Parsed time as Date
     */
    public Date getTimeAsDate() {
        // Parse time if not already done
        if (!timeParsed) {
            // Runs only once. A null result is cached too, so a failed parse is not retried and
            // later changes to time are not picked up.
            parsedTime = TimeParser.parse(time);
            timeParsed = true;
        }

        return parsedTime;
    }

    /**
     * Get time in milliseconds
     * @return Time in milliseconds since epoch
     */
    public long getTimeMillis() {
        Date parsedTime = getTimeAsDate();
        // Returns 0 for an unparseable time, which is the same value as the epoch; use
        // hasValidTime to tell them apart.
        return parsedTime != null ? parsedTime.getTime() : 0;
    }

    /**
     * Get current timezone
     * @return TimeZone object
     */
    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Check if time is valid and parsable
     * @return True if time can be parsed, false otherwise
     */
    public boolean hasValidTime() {
        return getTimeAsDate() != null;
    }

    /**
     * Set custom date format pattern
     * @param pattern Date format pattern
     */
    public void setDateFormat(String pattern) {
        this.dateFormatPattern = pattern;
        this.formatter = null; // Reset formatter to be recreated with new pattern
    }

    /**
     * Set timezone for time formatting
     * @param timeZone TimeZone to use
     */
    public void setTimeZone(TimeZone timeZone) {
        // Only formatting changes; the cached parsedTime is kept as it is.
        this.timeZone = timeZone;
        this.formatter = null; // Reset formatter to be recreated with new timezone
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        dateFormatPattern = "yyyy/MM/dd HH:mm";
        timeZone = TimeParser.DEFAULT_TIME_ZONE;
    }
}
