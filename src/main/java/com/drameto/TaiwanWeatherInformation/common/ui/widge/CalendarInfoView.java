/*
 * Shows today's Gregorian date with its weekday, the lunar year, month and day, any solar term and
 * holiday, and a remote-configured date event. The rows are inflated from a layout and styled from
 * XML attributes. The constructor reads those attributes, applies sizes, colors and gravity, and
 * then calls updateAllDateInfo. That method rebuilds every row only when the day string differs
 * from lastUpdateDate or the date row is empty, and it joins the row texts into dateInfoBuilder
 * for getDateInfo. The event is shown either in a lazily created WebView or in the event TextView,
 * and the ad frame's click target is switched to match. A failure in any row is swallowed, and
 * that row is blanked or hidden.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import BriveVo.TaskDispatcher;
import BriveVo.FeatureFlags;
import BriveVo.EventWebRenderer;
import BriveVo.LunarCalendar;
import BriveVo.AppUtil;
import BriveVo.AdListListener;
import BriveVo.CalendarHeightUpdater;
import BriveVo.ParentScrollTouchListener;
import BriveVo.ViewIds;
import BriveVo.LayoutIds;
import BriveVo.AttributeIds;
import BriveVo.ThemeTextColorBinder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.DateEvent;
import com.drameto.ads.AdNativeFrame;
import com.drameto.knylibrary.calendar.lunar.SolarTerm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarInfoView extends LinearLayout implements AdListListener, DefaultLifecycleObserver {

    /**
     * Zero is the "not set" sentinel for colors. A color attribute of fully transparent black also
     * reads as 0, so it is ignored and the layout's color stays.
     */
    public final static int DEFAULT_VALUE = 0;
    public final TextView dateView, lunarView, holidayView, solarTermView, specialEventView,dateRowAdLabel;
    public final AdNativeFrame dateRowAdFrame;
    public final View dateRows;
    public final EventWebRenderer webViewHelper;
    public final ViewGroup specialEventWebContainer;
    /**
     * This is created on first use by showSpecialEventWeb and then reused. clearSpecialEvent only
     * hides it and blanks it.
     */
    public WebView eventWebView;
    /**
     * This latches to true when creation yields no WebView, whether the container is missing or
     * the factory returned null. Later calls then skip creation and return early.
     */
    public boolean webViewUnavailable;

    /**
     * This holds the space-joined texts in the order date, lunar, solar term, holiday. The special
     * event is never added. It is emptied at the start of each rebuild so that texts are not
     * appended twice.
     */
    public final StringBuilder dateInfoBuilder;

    /**
     * Each size of -1 means unset, and only positive sizes override the layout.
     */
    public float dateTextSize;
    public int dateTextColor;
    public float lunarTextSize;
    public int lunarTextColor;
    public float holidayTextSize;
    public int holidayTextColor;
    public float solarTermTextSize;
    public int solarTermTextColor;
    public float eventTextSize;
    public int eventTextColor;
    /**
     * The codes are 0 for left, 1 for center, and any other value for right. applyGravity reads
     * this field.
     */
    public int textAlignment;
    /**
     * updateSpecialEvent reads this field, and a null value clears the event area. Assigning it
     * has no effect on screen until the next rebuild.
     */
    public DateEvent dateEvent;

    /**
     * This holds the yyyy-MM-dd key of the last complete rebuild. It starts empty, so the first
     * updateAllDateInfo call always rebuilds.
     */
    public String lastUpdateDate = "";

    public CalendarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.webViewHelper = new EventWebRenderer(this);

        // Passing true attaches the inflated children to this view, which lets the findViewById
        // calls below resolve them.
        LayoutInflater.from(context).inflate(LayoutIds.view_calendar_info, this, true);

        dateView = findViewById(ViewIds.tv_date);
        lunarView = findViewById(ViewIds.tv_lunar);
        holidayView = findViewById(ViewIds.tv_holiday);
        solarTermView = findViewById(ViewIds.tv_solar_term);
        dateRows = findViewById(ViewIds.calendar_date_rows);
        specialEventView = findViewById(ViewIds.tv_special_event);
        specialEventWebContainer = findViewById(ViewIds.fl_special_event_web);
        dateRowAdLabel = findViewById(ViewIds.tv_date_row_ad_label);
        dateRowAdFrame = findViewById(ViewIds.date_row_ad_frame);
        // The ad frame is optional in the layout, and every later use of it is null-checked the
        // same way.
        if (dateRowAdFrame != null) {
            dateRowAdFrame.setRenderer(new TaskDispatcher(7, this));
        }
        dateInfoBuilder = new StringBuilder();

        dateTextSize = -1.0F;
        dateTextColor = DEFAULT_VALUE;
        lunarTextSize = -1.0F;
        lunarTextColor = DEFAULT_VALUE;
        holidayTextSize = -1.0F;
        holidayTextColor = DEFAULT_VALUE;
        solarTermTextSize = -1.0F;
        solarTermTextColor = DEFAULT_VALUE;
        eventTextSize = -1.0F;
        eventTextColor = DEFAULT_VALUE;
        textAlignment = 2;

        //#region 取得 layout 屬性
        if (attrs != null) {
            // The TypedArray must be recycled once read. The finally block makes sure this happens
            // even if a read throws.
            TypedArray ta = context.obtainStyledAttributes(attrs, AttributeIds.CalendarInfoView);
            try {
                // getDimension returns pixels, which is why the size setters below use
                // COMPLEX_UNIT_PX: it prevents the sizes from being scaled a second time.
                dateTextSize = ta.getDimension(AttributeIds.CalendarInfoView_dateTextSize, -1.0F);
                dateTextColor = ta.getColor(AttributeIds.CalendarInfoView_dateTextColor, DEFAULT_VALUE);
                lunarTextSize = ta.getDimension(AttributeIds.CalendarInfoView_lunarTextSize, -1.0F);
                lunarTextColor = ta.getColor(AttributeIds.CalendarInfoView_lunarTextColor, DEFAULT_VALUE);
                holidayTextSize = ta.getDimension(AttributeIds.CalendarInfoView_holidayTextSize, -1.0F);
                holidayTextColor = ta.getColor(AttributeIds.CalendarInfoView_holidayTextColor, DEFAULT_VALUE);
                solarTermTextSize = ta.getDimension(AttributeIds.CalendarInfoView_solarTermTextSize, -1.0F);
                solarTermTextColor = ta.getColor(AttributeIds.CalendarInfoView_solarTermTextColor, DEFAULT_VALUE);
                eventTextSize = ta.getDimension(AttributeIds.CalendarInfoView_eventTextSize, -1.0F);
                eventTextColor = ta.getColor(AttributeIds.CalendarInfoView_eventTextColor, DEFAULT_VALUE);
                textAlignment = ta.getInt(AttributeIds.CalendarInfoView_textAlignment, 2); // right
            } finally {
                ta.recycle();
            }
        }

        // 設定 text
        if (dateTextSize > 0) dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize);
        if (dateTextColor != 0) dateView.setTextColor(dateTextColor);
        if (lunarTextSize > 0) lunarView.setTextSize(TypedValue.COMPLEX_UNIT_PX, lunarTextSize);
        if (lunarTextColor != 0) lunarView.setTextColor(lunarTextColor);
        if (holidayTextSize > 0) holidayView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holidayTextSize);
        if (holidayTextColor != 0) holidayView.setTextColor(holidayTextColor);
        if (solarTermTextSize > 0) solarTermView.setTextSize(TypedValue.COMPLEX_UNIT_PX, solarTermTextSize);
        if (solarTermTextColor != 0) solarTermView.setTextColor(solarTermTextColor);
        if (eventTextSize > 0) specialEventView.setTextSize(TypedValue.COMPLEX_UNIT_PX, eventTextSize);
        if (eventTextColor != 0) specialEventView.setTextColor(eventTextColor);
        applyGravity();
        //#endregion

        updateAllDateInfo();
    }

    //#region 取得文字
    public String getDateText() {
        return dateView.getText().toString();
    }

    public String getLunarText() {
        return lunarView.getText().toString();
    }

    public String getHolidayText() {
        return holidayView.getText().toString();
    }

    public String getSolarTermText() {
        return solarTermView.getText().toString();
    }

    public String getDateInfo() {
        // An empty builder triggers a rebuild, but updateAllDateInfo still applies its own day
        // check. A builder that comes back from that call still empty yields an empty string.
        if (dateInfoBuilder.length() == 0) {
            updateAllDateInfo();
        }
        return dateInfoBuilder.toString();
    }

    public String getSpecialEventText() {
        return specialEventView.getText().toString();
    }
    //#endregion

    @Override
    public void setTextAlignment(int alignment) {
        this.textAlignment = alignment;
        applyGravity();
    }

    public void setOnDateClickListener(OnClickListener listener) {
        if (dateRows == null) return;
        dateRows.setOnClickListener(listener);
        // Clickability and focusability follow whether a listener is present, so passing null
        // makes the date rows inert again.
        dateRows.setClickable(listener != null);
        dateRows.setFocusable(listener != null);
    }

    /**
     * The event view is left out here. showEventText sets that view's gravity from the event's own
     * alignment.
     */
    public final void applyGravity() {
        int gravity;
        switch (textAlignment) {
            case 0: // Left
                gravity = Gravity.LEFT;
                break;
            case 1: // Center
                gravity = Gravity.CENTER;
                break;
            case 2: // Right (default)
                gravity = Gravity.RIGHT;
                break;
            default:
                gravity = Gravity.RIGHT;
                break;
        }

        setGravity(gravity);
        dateView.setGravity(gravity);
        lunarView.setGravity(gravity);
        holidayView.setGravity(gravity);
        solarTermView.setGravity(gravity);
    }

    public final void updateAllDateInfo() {
        try {
            // The default time zone is used, so the day boundary follows the device's zone.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            if (!today.equals(lastUpdateDate) ||
                    TextUtils.isEmpty(dateView.getText())) {

                Calendar calendar = Calendar.getInstance();
                Date currentDate = calendar.getTime();

                // The reset has to come before the update calls, because each of them appends to
                // the builder.
                dateInfoBuilder.setLength(0);

                // The order of these calls fixes the order of the parts in getDateInfo. An
                // exception that escapes a step skips lastUpdateDate, so the next call retries the
                // whole rebuild.
                updateDateText(calendar, currentDate);
                updateLunarText(currentDate);
                updateSolarTermText(calendar);
                updateHolidayText();
                updateSpecialEvent();

                // The key is formatted from currentDate, captured before the updates ran. If
                // midnight passes during the rebuild, the stored key still matches the date shown.
                lastUpdateDate = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
            }
        } catch (Exception ignored) {
        }
    }

    public final void updateDateText(Calendar cal, Date currentDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 is padding. A
        // Wednesday gives 4, which yields "三".
        String[] weekdays = {"", "日", "一", "二", "三", "四", "五", "六"};
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        String dateText = format.format(currentDate) + " 星期" + weekdays[dayOfWeek];
        dateView.setText(dateText);

        dateInfoBuilder.append(dateText);
    }

    public final void updateLunarText(Date currentDate) {
        try {
            LunarCalendar lunar = new LunarCalendar(currentDate);
            // For lunar year 2024 these give (2024−1864)%10 = 0, (2024−1864)%12 = 4 and
            // (2024−4)%12 = 0. A lunar year below 1864 gives a negative remainder, and the array
            // access throws into the catch.
            int yearIndex = (lunar.year - 1864) % 10;
            int branchIndex = (lunar.year - 1864) % 12;
            int zodiacIndex = (lunar.year - 4) % 12;

            String lunarText = AppUtil.HEAVENLY_STEMS[yearIndex]
                    + AppUtil.EARTHLY_BRANCHES[branchIndex]
                    + "(" + AppUtil.ZODIAC_ANIMALS[zodiacIndex] + ")年 "
                    + lunar.getMonthText() + "月 "
                    + lunar.getDayText();

            lunarView.setText(lunarText);
            dateInfoBuilder.append(" ").append(lunarText);
        } catch (Exception e) {
            // On failure the row is blanked and nothing is appended to dateInfoBuilder.
            lunarView.setText("");
        }
    }

    public final void updateSolarTermText(Calendar cal) {
        try {
            String solarTerm = SolarTerm.getSolarTermString(cal.getTime());
            solarTermView.setText(solarTerm);

            // The row is hidden when no solar term falls on this date. Only a non-empty term is
            // added to the date info.
            int newVisibility = TextUtils.isEmpty(solarTerm) ? GONE : VISIBLE;
            solarTermView.setVisibility(newVisibility);

            if (!TextUtils.isEmpty(solarTerm)) {
                dateInfoBuilder.append(" ").append(solarTerm);
            }

        } catch (Exception e) {
            solarTermView.setText("");
            solarTermView.setVisibility(GONE);
        }
    }

    public final void updateHolidayText() {
        try {
            // This step builds its own new Date rather than reusing the rebuild's captured
            // currentDate.
            Date currentDate = new Date();
            LunarCalendar lunar = new LunarCalendar(currentDate);
            lunar.computeHolidays();
            // trim drops the joining space when either part is empty. For example, "" and "X" give
            // "X", and if both are empty the row is hidden.
            String holidayText = (lunar.holiday + " " + lunar.festival).trim();
            holidayView.setText(holidayText);

            int newVisibility = TextUtils.isEmpty(holidayText) ? GONE : VISIBLE;
            holidayView.setVisibility(newVisibility);

            if (!TextUtils.isEmpty(holidayText)) {
                dateInfoBuilder.append(" ").append(holidayText);
            }

        } catch (Exception e) {
            holidayView.setText("");
            holidayView.setVisibility(GONE);
        }
    }

    //#region 事件區塊高度設定
    public void setEventAreaMaxHeight(int maxHeightPx) {
        // An unchanged value is skipped so the height update is not posted again. post defers the
        // update to the UI thread's queue.
        if (maxHeightPx == eventAreaMaxHeight) return;
        eventAreaMaxHeight = maxHeightPx;
        post(new CalendarHeightUpdater(this, 0));
    }

    /**
     * A value of 0 or less means no limit was set, and computeEventAreaHeight then falls back to
     * 40% of the screen height.
     */
    public int eventAreaMaxHeight = 0;

    public static int parseGravity(String align) {
        // Null and any value other than left or right give centered text. The input is trimmed and
        // lower-cased first, so " Right " yields RIGHT.
        if (align == null) return Gravity.CENTER_HORIZONTAL;
        switch (align.trim().toLowerCase()) {
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            case "center":
            default:
                return Gravity.CENTER_HORIZONTAL;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        //view 重新顯示時檢查日期是否變更
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // updateAllDateInfo repeats this check and also rebuilds when the date row is empty. This
        // early check only avoids the call on the same day.
        if (!today.equals(lastUpdateDate)) {
            updateAllDateInfo();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    // 事件區塊可用高度：上限扣掉各文字列高度，最少 24dp；未設上限時取螢幕高 40%
    public final int computeEventAreaHeight() {
        if (eventAreaMaxHeight <= 0) {
            // For example, a screen 2000px tall gives 800px.
            int fallback = (int) (getResources().getDisplayMetrics().heightPixels * 0.4f);
            return fallback;
        }

        int textHeights = 0;
        // getHeight returns 0 before the first layout. At that point the whole limit is returned,
        // provided it exceeds the minimum.
        if (dateView != null) textHeights += dateView.getHeight();
        if (lunarView != null) textHeights += lunarView.getHeight();
        if (holidayView != null) textHeights += holidayView.getHeight();
        if (solarTermView != null) textHeights += solarTermView.getHeight();

        float dp = getResources().getDisplayMetrics().density;
        int minHeight = (int) (24 * dp);

        // For example, a limit of 600px with rows of 60+50+40+40px at density 2 gives 600−190 =
        // 410px. If the rows total 580px, the 20px result is raised to the 48px minimum.
        int result = eventAreaMaxHeight - textHeights;
        return Math.max(minHeight, result);
    }

    public int getCurrentTextColor() {
        // This color is passed to buildHtml as the current text color. It is white when the date
        // view is missing.
        return dateView != null ? dateView.getCurrentTextColor() : Color.WHITE;
    }

    //#region 日期事件區塊設定
    public final void updateSpecialEvent() {
        try {
            DateEvent event = dateEvent;
            // A null event hides both the text and web displays. The catch below does the same on
            // any failure.
            if (event == null) {
                clearSpecialEvent();
                return;
            }

            if (event.isWebViewMode()) {
                // 通知 AdNativeFrame：WebView 區域忽略廣告點擊
                if (dateRowAdFrame != null) {
                    dateRowAdFrame.clickTarget = null;
                    // In web mode the frame's click target is cleared and flagged disabled before
                    // updateClickTarget applies the change.
                    dateRowAdFrame.clickTargetDisabled = true;
                    dateRowAdFrame.updateClickTarget();
                }
                showSpecialEventWeb(event);
            } else {
                // TextView 模式：點擊區域設為 tv_special_event
                if (dateRowAdFrame != null) {
                    dateRowAdFrame.setClickTarget(specialEventView);
                }
                showEventText(event);
            }
        } catch (Exception e) {
            clearSpecialEvent();
        }
    }

    public final void showSpecialEventWeb(DateEvent event) {
        try {
            if (specialEventView != null) {
                specialEventView.setVisibility(View.GONE);
            }

            // Creation is attempted only once. A missing container also latches
            // webViewUnavailable, because eventWebView stays null.
            if (eventWebView == null && !webViewUnavailable) {
                ViewGroup container = specialEventWebContainer;
                Context ctx = getContext();
                if (container != null) {
                    WebView webView = FeatureFlags.createWebView(ctx, "CalendarInfoView.wvSpecialEvent");
                    if (webView != null) {
                        // The WebView is added hidden with a transparent background, and it is
                        // made visible only after the checks below succeed.
                        webView.setVisibility(View.GONE);
                        webView.setBackgroundColor(Color.TRANSPARENT);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        container.addView(webView, lp);
                    }
                    eventWebView = webView;
                }
                webViewUnavailable = (eventWebView == null);
            }

            WebView webView = eventWebView;
            if (webView == null) return;
            webView.setVisibility(View.VISIBLE);

            String webUrl = event.getUrl();
            boolean hasUrl = false;
            if (webUrl != null) {
                String lowerUrl = webUrl.trim().toLowerCase();
                hasUrl = lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://");
            }

            EventWebRenderer helper = webViewHelper;
            if (hasUrl) {
                // The helper is called with the event before the page load starts.
                helper.loadEventWide(webView, event);
                webView.loadUrl(webUrl.trim());
            } else {
                helper.loadEvent(webView, event);
                String html = helper.buildHtml(
                        event.getContent(),
                        event.getTextColor(),
                        getCurrentTextColor(),
                        event.getBackgroundColor(),
                        event.getTextSize() > 0 ? event.getTextSize() : 14,
                        event.getTextAlign(),
                        event.getBlockWidth()
                );
                // With a null base URL, the WebView loads the generated HTML under about:blank.
                webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                String eventContent = event.getContent();
                if (eventContent != null) {
                    eventContent.length();
                }
            }
        } catch (Exception e) {
        }
    }

    public final void showEventText(DateEvent event) {
        try {
            // Switching to text mode hides any earlier WebView, so that only one event surface is
            // visible.
            if (eventWebView != null) {
                eventWebView.setVisibility(View.GONE);
            }

            TextView eventView = specialEventView;
            if (eventView == null) return;

            eventView.setVisibility(View.VISIBLE);

            eventView.setText(Html.fromHtml(event.getContent(), Html.FROM_HTML_MODE_LEGACY));

            try {
                String textColor = event.getTextColor();
                if (textColor != null && !textColor.trim().isEmpty()) {
                    // The tag marks that the view's color came from ThemeTextColorBinder and not
                    // from the event. An explicit event color removes the mark.
                    if ("dynamic_text_color".equals(eventView.getTag())) {
                        eventView.setTag(null);
                    }
                    eventView.setTextColor(Color.parseColor(textColor.trim()));
                } else {
                    eventView.setTag("dynamic_text_color");
                    ThemeTextColorBinder.bindTextColor(eventView, 0);
                }
                String bg = event.getBackgroundColor();
                if (bg != null) {
                    // Color.parseColor throws on a malformed string. The inner catch then skips
                    // the rest of this styling block, including the size, but the layout block
                    // below still runs.
                    eventView.setBackgroundColor(Color.parseColor(bg));
                } else {
                    eventView.setBackgroundColor(Color.TRANSPARENT);
                }
                if (event.getTextSize() > 0) {
                    // The one-argument setTextSize treats the value as scaled pixels (sp).
                    eventView.setTextSize(event.getTextSize());
                }
            } catch (Exception ignored) {
            }

            try {
                float dp = getResources().getDisplayMetrics().density;
                // The padding is 12dp horizontally and 4dp vertically. At density 2 that is 24px
                // and 8px.
                int marginH = (int) (12 * dp);
                int marginV = (int) (4 * dp);
                eventView.setPadding(marginH, marginV, marginH, marginV);
                eventView.setGravity(parseGravity(event.getTextAlign()) | Gravity.CENTER_VERTICAL);
                eventView.setSingleLine(false);
                eventView.setMaxLines(Integer.MAX_VALUE);
                eventView.setEllipsize(null);
                ViewGroup.LayoutParams lp = eventView.getLayoutParams();
                // Only FrameLayout params are adjusted. A block width of "wrap", trimmed and
                // case-insensitive, gives WRAP_CONTENT, and anything else fills the parent.
                if (lp instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) lp;
                    String bw = event.getBlockWidth();
                    flp.width = (bw != null && "wrap".equalsIgnoreCase(bw.trim()))
                            ? FrameLayout.LayoutParams.WRAP_CONTENT
                            : FrameLayout.LayoutParams.MATCH_PARENT;
                    flp.gravity = parseGravity(event.getTextAlign());
                    eventView.setLayoutParams(flp);
                }

                // The update is posted through the event view, so it runs after the text, padding
                // and layout changes above have been queued.
                eventView.post(new CalendarHeightUpdater(this, 1));

                // The movement method lets the text scroll inside the view when the content is
                // taller than the view, because maxLines is unbounded.
                eventView.setMovementMethod(new android.text.method.ScrollingMovementMethod());

                eventView.setVerticalScrollBarEnabled(true);
                eventView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

                eventView.setOnTouchListener(new ParentScrollTouchListener(0));

            } catch (Exception ignored) {
            }

            event.getContent();
        } catch (Exception e) {
        }
    }

    public final void clearSpecialEvent() {
        if (specialEventView != null) {
            specialEventView.setVisibility(View.GONE);
            specialEventView.setText("");
        }
        if (eventWebView != null) {
            eventWebView.setVisibility(View.GONE);
            // Loading about:blank drops the previous event page. The WebView itself is kept for
            // reuse by the next web-mode event.
            eventWebView.loadUrl("about:blank");
        }
    }

    @Override
    public final void refreshRows() {
        // This goes through the same day check, so calling it again on the same day changes
        // nothing while the date row has text.
        updateAllDateInfo();
    }

    @Override
    public final void applyForegroundColor(int color) {
        // Both foreground overrides delegate to static helpers on AdListListener and pass this
        // view.
        AdListListener.applyTextColor(this, color);
    }

    @Override
    public final void resetForegroundColor() {
        AdListListener.resetTextColor(this);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Only the destroy event is handled. It unregisters this view so the owner's lifecycle no
        // longer holds a reference to it.
        owner.getLifecycle().removeObserver(this);
    }
}
