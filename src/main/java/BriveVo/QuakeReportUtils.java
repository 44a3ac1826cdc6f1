/*
 * Derives display values from an earthquake report: magnitude and intensity as floats defaulting
 * to 0, depth and origin-time strings, a relative age, headline and region text split from the
 * epicentre description, and the report title. Every helper accepts a null report. Origin time
 * goes through a per-thread parser and display formatter. The short form is cut from that
 * formatted text, and the relative form is parsed back out of it.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// ── 地震報告工具函式庫 ────────────────────────────────────────────────────────

public abstract class QuakeReportUtils {

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own parser and formatter from
     * DateFormatFactory.
     */
    public static final ThreadLocal originTimeParser =
            ThreadLocal.withInitial(new DateFormatFactory(5));

    public static final ThreadLocal displayFormatter =
            ThreadLocal.withInitial(new DateFormatFactory(6));

    public static float getMagnitude(QuakeReports.Report report) {
        if (report == null || report.magnitude == null) return 0;
        return report.magnitude.floatValue();
    }

    public static float getMaxIntensity(QuakeReports.Report report) {
        if (report == null || report.maxIntensity == null) return 0;
        return report.maxIntensity.floatValue();
    }

    public static String formatDepth(QuakeReports.Report report) {
        if (report == null || report.epicenter == null || report.epicenter.depth == null) return "";
        return String.format(Locale.US, "%.1f km", report.epicenter.depth);
    }

    public static String formatShortTime(QuakeReports.Report report) {
        String formatted = formatOriginTime(report);
        // Keeps the first 16 characters of the formatted time. Shorter or unparsed text is
        // returned whole, and a missing time gives an empty string.
        if (formatted != null && formatted.length() >= 16) {
            return formatted.substring(0, 16);
        }
        return formatted != null ? formatted : "";
    }

    public static String formatRelativeTime(QuakeReports.Report report) {
        String originTime = formatOriginTime(report);
        // Relies on the display form starting with yyyy-MM-dd HH:mm:ss, read as Taipei time.
        // Shorter text, a future time or a parse failure yields an empty string.
        if (originTime == null || originTime.length() < 19) {
            return "";
        }

        try {
            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            fmt.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
            Date originDate = fmt.parse(originTime);
            if (originDate == null) return "";

            long diff = (System.currentTimeMillis() - originDate.getTime()) / 1000;

            if (diff < 0) return "";
            if (diff < 60) return "剛剛";

            long minutes = diff / 60;
            // Each band tests the elapsed seconds, then uses integer division. 5400 s gives 1
            // hour, 10 days gives 1 week and 45 days gives 1 month. From one week up to 29 days
            // the age is counted in weeks, and months are taken as 30 days.
            if (diff < 3600) {
                StringBuilder sb = new StringBuilder();
                return MessageFormatter.appendWithSuffix(minutes, " 分鐘前", sb);
            }

            long hours = diff / 3600;
            if (diff < 86400) {
                StringBuilder sb = new StringBuilder();
                return MessageFormatter.appendWithSuffix(hours, " 小時前", sb);
            }

            long days = diff / 86400;
            if (diff < 604800) {
                return days + " 天前";
            }

            if (days < 30) {
                StringBuilder sb = new StringBuilder();
                return MessageFormatter.appendWithSuffix(days / 7, " 週前", sb);
            }
            if (days < 365) {
                StringBuilder sb = new StringBuilder();
                return MessageFormatter.appendWithSuffix(days / 30, " 個月前", sb);
            }

            StringBuilder sb = new StringBuilder();
            return MessageFormatter.appendWithSuffix(days / 365, " 年前", sb);
        } catch (ParseException ignored) {
            return "";
        }
    }

    public static String formatOriginTime(QuakeReports.Report report) {
        if (report == null) return null;

        String raw = report.originTime;
        // A blank or unparsable time is returned exactly as stored, so callers may get raw text.
        // Null comes back only when the report or its time is null.
        if (raw == null || raw.trim().isEmpty()) return report.originTime;

        Date date = null;
        try {
            date = ((SimpleDateFormat) originTimeParser.get()).parse(raw.trim());
        } catch (Exception ignored) {
        }
        if (date != null) return ((SimpleDateFormat) displayFormatter.get()).format(date);

        return report.originTime;
    }

    public static String getHeadline(QuakeReports.Report report) {
        String desc = (report != null && report.epicenter != null) ? report.epicenter.description : null;
        if (desc == null) return null;

        // Drops a trailing parenthesised 位於 part, trims, then collapses each run of whitespace to
        // one space.
        return desc.replaceAll("\\s*\\(位於.+?\\)\\s*$", "")
                   .trim()
                   .replaceAll("\\s{2,}", " ");
    }

    public static String getRegion(QuakeReports.Report report) {
        // A non-empty region field wins. Otherwise the trimmed text inside a trailing (位於...) in
        // the description is used, and null is returned if neither exists.
        if (report != null && report.epicenter != null
                && report.epicenter.region != null && !report.epicenter.region.isEmpty()) {
            return report.epicenter.region;
        }

        String desc = (report != null && report.epicenter != null) ? report.epicenter.description : null;
        if (desc != null) {
            Matcher m = Pattern
                    .compile("\\(位於(.+?)\\)\\s*$")
                    .matcher(desc);
            if (m.find()) return m.group(1).trim();
        }

        return null;
    }

    /**
     * 判斷此報告是否為有編號的顯著有感地震報告：
     * 報告編號至少 4 字且結尾不是 000。
     */
    public static boolean isNumberedReport(QuakeReports.Report report) {
        if (report == null || report.reportNumber == null) return false;
        // "1130" counts as numbered. "113000" ends in 000, and "113" is shorter than four
        // characters, so both count as small-area reports.
        String n = report.reportNumber.trim();
        // 結尾不是 000 → 是「第 N 號」型；結尾 000 → 小區域報告
        return n.length() >= 4 && !n.endsWith("000");
    }

    /** 產生報告標題：有編號時為「第 N 號顯著有感地震報告」，否則為「小區域有感地震報告」。 */
    public static String getReportTitle(QuakeReports.Report report) {
        // isNumberedReport has already confirmed reportNumber is non-null before it is trimmed
        // here.
        if (!isNumberedReport(report)) return "小區域有感地震報告";
        return "第" + report.reportNumber.trim() + "號顯著有感地震報告";
    }
}
