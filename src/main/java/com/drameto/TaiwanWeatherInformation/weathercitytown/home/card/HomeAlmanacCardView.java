/*
 * A home-page almanac card for today's date. The constructor inflates the layout and wires the tap
 * and settings handlers. It reads the paper-style flag from the "local_app_setting" store and
 * calls applyStyle. paperStyle chooses between the paper and glass backgrounds in applyStyle and
 * between the matching ink colours in bindAlmanac. refreshToday turns the local calendar date into
 * a key, compares it with lastDate, and calls bindAlmanac with a LunarDate built for that day.
 * bindAlmanac fills the head line, the vertical lunar name, the day, the weekday, the 宜/忌 counts
 * and lists, and a meta line.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.ActionRunnable2;
import BriveVo.AppUtil;
import BriveVo.AlmanacColorIds;
import BriveVo.ButtonClickListener;
import BriveVo.CardUtils;
import BriveVo.ChineseDate;
import BriveVo.EmergencyHelper;
import BriveVo.FestivalItem;
import BriveVo.AlmanacRules;
import BriveVo.LayoutIds;
import BriveVo.LunarDate;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.SettingsStore;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * Home-page almanac card showing today's lunar date, 宜/忌 items and related
 * details. It re-binds on {@link #onAttachedToWindow} whenever the local date
 * has changed.
 */
public class HomeAlmanacCardView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public final View headView;
    public final View bodyView;
    public final TextView headText;
    public final TextView lunarText;
    public final TextView dayText;
    public final TextView weekdayText;
    public final TextView yiCountText;
    public final TextView jiCountText;
    public final TextView yiText;
    public final TextView jiText;
    public final TextView metaText;
    public final ImageView settingsIcon;
    public boolean paperStyle;
    /**
     * -1 can never equal a real year*10000 + month*100 + day key, so the first refresh always
     * binds.
     */
    public int lastDate = -1;

    public HomeAlmanacCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClipToOutline(true);
        LayoutInflater.from(context).inflate(LayoutIds.view_home_almanac_card, this, true);

        headView = findViewById(ResourceIds3.almanac_card_head);
        bodyView = findViewById(ResourceIds3.almanac_card_body);
        headText = findViewById(ResourceIds3.almanac_card_head_text);
        settingsIcon = findViewById(ResourceIds3.almanac_card_settings);
        lunarText = findViewById(ResourceIds3.almanac_card_lunar);
        dayText = findViewById(ResourceIds3.almanac_card_day);
        weekdayText = findViewById(ResourceIds3.almanac_card_weekday);
        yiCountText = findViewById(ResourceIds3.almanac_card_yi_count);
        jiCountText = findViewById(ResourceIds3.almanac_card_ji_count);
        yiText = findViewById(ResourceIds3.almanac_card_yi);
        jiText = findViewById(ResourceIds3.almanac_card_ji);
        metaText = findViewById(ResourceIds3.almanac_card_meta);

        // Tapping the card opens the almanac page.
        CardUtils.makeClickableWithRipple(this, "almanac", new ActionRunnable2(5, this));
        settingsIcon.setOnClickListener(new ButtonClickListener(19, this));

        boolean paper_style_enable = false;
        // If the store is not ready or reading it throws any Exception or Error, the card falls
        // back to the glass style (false).
        try {
            SettingsStore my_sp = SettingsStore.getInstanceIfInitialized("local_app_setting");
            paper_style_enable = my_sp.getBoolean("ALMANAC_CARD_PAPER_STYLE", false);
        } catch (Exception | Error ignored) {
        }
        paperStyle = paper_style_enable;
        // This must come after every findViewById call, because applyStyle uses headView,
        // bodyView, headText and settingsIcon.
        applyStyle();
    }

    /** Binds the given date to the card's views. */
    public final void bindAlmanac(LunarDate date) {
        int monthIdx = date.monthGanZhi;
        int dayIdx = date.dayGanZhi;

        // Head: Gregorian year and month, year name and lunar month length.
        Locale locale = Locale.US;
        // %02d pads the month, so month 3 prints as "03". The last field is "大" when the lunar
        // month's endDay is 30 and "小" otherwise.
        String template = "西元 %d 年 %02d 月　歲次%s年 %s%s";
        Integer year = date.year;
        Integer month = date.month;
        String yearGanZhi = AppUtil.ganZhiName(date.yearStem);
        ChineseDate solar_date = date.solarDate;
        headText.setText(String.format(locale, template, year, month, yearGanZhi, solar_date.monthName(), solar_date.endDay == 30 ? "大" : "小"));
        String lunar = solar_date.fullName();
        // Puts one character per line, so a three-character lunar name becomes three stacked lines
        // for vertical display.
        StringBuilder vlunar = new StringBuilder();
        for (int i = 0; i < lunar.length(); i++) {
            if (i > 0) {
                vlunar.append('\n');
            }
            vlunar.append(lunar.charAt(i));
        }
        lunarText.setText(vlunar.toString());
        dayText.setText(String.valueOf(date.day));
        weekdayText.setText(date.getWeekdayName());

        // Holidays, or weekday 1, render in red.
        boolean isRest = false;
        // The loop stops at the first festival whose holiday flag is true. If the list runs out
        // without one, isRest becomes true only when getWeekday() returns 1.
        Iterator li1 = date.getFestivals().iterator();
        do {
            if (!li1.hasNext()) {
                if (date.getWeekday() != 1) {
                    break;
                }
                isRest = true;
                break;
            } else {
                isRest = ((FestivalItem) li1.next()).holiday;
            }
        } while (!isRest);
        dayText.setTextColor(isRest ? resolveColor(AlmanacColorIds.almanac_red) : resolveColor(AlmanacColorIds.almanac_ink));
        // A rest day turns the weekday red. Otherwise the weekday and lunar text use the sub-ink
        // colour of the current style.
        weekdayText.setTextColor(isRest ? resolveColor(AlmanacColorIds.almanac_red) : (paperStyle ? resolveColor(AlmanacColorIds.almanac_ink_sub) : resolveColor(AlmanacColorIds.almanac_ink_sub_glass)));
        lunarText.setTextColor(paperStyle ? resolveColor(AlmanacColorIds.almanac_ink_sub) : resolveColor(AlmanacColorIds.almanac_ink_sub_glass));

        // 宜 and 忌 items both use the ink colour.
        int inkColor = resolveColor(AlmanacColorIds.almanac_ink);
        yiText.setTextColor(inkColor);
        int inkColor2 = resolveColor(AlmanacColorIds.almanac_ink);
        jiText.setTextColor(inkColor2);
        // 宜/忌 count labels use the faint colour of the current style.
        yiCountText.setTextColor(paperStyle ? resolveColor(AlmanacColorIds.almanac_ink_faint) : resolveColor(AlmanacColorIds.almanac_ink_faint_glass));
        jiCountText.setTextColor(paperStyle ? resolveColor(AlmanacColorIds.almanac_ink_faint) : resolveColor(AlmanacColorIds.almanac_ink_faint_glass));
        // Bottom meta row uses the same faint colour.
        metaText.setTextColor(paperStyle ? resolveColor(AlmanacColorIds.almanac_ink_faint) : resolveColor(AlmanacColorIds.almanac_ink_faint_glass));
        // Item counts next to each 宜/忌 label.
        yiCountText.setText(formatCount(AlmanacRules.dayActivities(monthIdx, dayIdx, true)));
        jiCountText.setText(formatCount(AlmanacRules.dayActivities(monthIdx, dayIdx, false)));

        yiText.setText(summarizeList(AlmanacRules.dayActivities(monthIdx, dayIdx, true)));
        jiText.setText(summarizeList(AlmanacRules.dayActivities(monthIdx, dayIdx, false)));

        // Meta: solar term and festivals when present, then 沖, 煞 and the day name.
        StringBuilder meta = new StringBuilder();
        if (date.hasSolarTerm()) {
            meta.append(date.getSolarTermName());
        }
        for (Object o : date.getFestivals()) {
            FestivalItem f = (FestivalItem) o;
            if (meta.length() > 0) {
                meta.append(" · ");
            }
            meta.append(f.name);
        }
        if (meta.length() > 0) {
            meta.append(" · ");
        }
        // The 沖 animal is six places after the day's zodiac index, modulo 12, so index 8 gives
        // animal 2. The 煞 direction is that index modulo 4, so index 8 gives direction 0.
        meta.append("沖").append(AppUtil.ZODIAC_ANIMALS[(AppUtil.zodiacIndex(dayIdx) + 6) % 12]).append("煞")
                .append(EmergencyHelper.compassDirections[AppUtil.zodiacIndex(dayIdx) % 4]);
        meta.append(" · ").append(date.getZodiacName()).append("日");
        metaText.setText(meta.toString());
    }

    /** First four items joined by spaces. */
    public static String summarizeList(ArrayList list) {
        // An empty list shows a dash. A list that AlmanacRules.isEmptyList accepts shows its first
        // element as is. Any other list shows at most four items separated by single spaces, so
        // seven items show the first four.
        if (list.isEmpty()) {
            return "—";
        }
        if (AlmanacRules.isEmptyList(list)) {
            return (String) list.get(0);
        }
        StringBuilder sb = new StringBuilder();
        int cnt = Math.min(4, list.size());
        for (int i = 0; i < cnt; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append((String) list.get(i));
        }
        return sb.toString();
    }

    /** Item count such as "12 項"; empty when there is nothing to count. */
    public static String formatCount(ArrayList items) {
        // Returns an empty string for the same two cases in which summarizeList shows a
        // placeholder instead of items.
        if (items.isEmpty() || AlmanacRules.isEmptyList(items)) {
            return "";
        }
        return items.size() + " 項";
    }

    /** Resolves a colour resource against the current theme. */
    public final int resolveColor(int baseId) {
        // Resolves the colour against the context theme, so theme-dependent colour resources pick
        // the current variant.
        return getResources().getColor(baseId, getContext().getTheme());
    }

    /**
     * Applies the paper or glass style to the card and head backgrounds, the
     * paddings and the head text/icon tints.
     */
    public final void applyStyle() {
        setBackgroundResource(paperStyle
                ? ResourceDrawables.bg_home_almanac_card : ResourceDrawables.bg_home_almanac_card_glass);
        // Padding is cleared on the card itself and set separately on the head and body below.
        setPadding(0, 0, 0, 0);
        headView.setBackgroundResource(paperStyle
                ? ResourceDrawables.bg_home_almanac_head : ResourceDrawables.bg_home_almanac_head_glass);
        headView.setPadding(dp(14), dp(5), dp(6), dp(5));
        bodyView.setPadding(dp(12), dp(6), dp(12), dp(8));

        // The head text and the settings icon use the paper colour in both styles; only their
        // backgrounds change.
        headText.setTextColor(resolveColor(AlmanacColorIds.almanac_paper));
        settingsIcon.setImageTintList(
                ColorStateList.valueOf(resolveColor(AlmanacColorIds.almanac_paper)));
    }

    public final int dp(int v) {
        // Rounds rather than truncates; for example, 14 dp at density 2.625 is 36.75 px, which
        // becomes 37.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach; the date-key check in refreshToday makes repeat attaches on the
        // same day do nothing.
        refreshToday();
    }

    public final void refreshToday() {
        // Re-bind only when the local date actually changed.
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The key packs year, month and day into one
        // int as year*10000 + month*100 + day.
        int key = cal.get(Calendar.YEAR) * 10000
                + (cal.get(Calendar.MONTH) + 1) * 100
                + cal.get(Calendar.DAY_OF_MONTH);
        if (key == lastDate) {
            return;
        }
        try {
            bindAlmanac(LunarDate.of(
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH)));
            // lastDate is updated only after the bind succeeds. If LunarDate.of or bindAlmanac
            // throws, the old key stays and the next attach tries again.
            lastDate = key;
        } catch (Exception ignored) {
        }
    }
}
