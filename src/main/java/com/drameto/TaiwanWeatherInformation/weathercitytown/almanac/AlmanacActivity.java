package com.drameto.TaiwanWeatherInformation.weathercitytown.almanac;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.drameto.TaiwanWeatherInformation.R;
import com.google.android.material.appbar.AppBarLayout;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import BriveVo.AlmanacClickListener;
import BriveVo.AlmanacPagerAdapter;
import BriveVo.AlmanacScrollListener;
import BriveVo.Analytics;
import BriveVo.AppUtil;
import BriveVo.BaseActivity2;
import BriveVo.BooleanHolder;
import BriveVo.FestivalItem;
import BriveVo.LunarDate;
import BriveVo.ObserverCallback;
import BriveVo.SettingsStore;
import BriveVo.SharedStateHolder;

/**
 * The farmer's almanac (農民曆): a month strip of days, one swipeable page per day and the sections
 * of the selected day (lunar date, stem-branch pillars, terms and festivals, the twelve hours),
 * all computed locally from LunarDate in Taipei time.
 */
public class AlmanacActivity extends BaseActivity2 {
    public static final TimeZone TAIPEI = TimeZone.getTimeZone("Asia/Taipei");
    // Day pages run from 1901-01-01 to 2100-12-31 (the range the printed almanacs cover).
    public static final int FIRST_YEAR = 1901;
    public static final int LAST_YEAR = 2100;
    // Section types of the day list: 0 overview, 1 terms and festivals, 2 sun and moon, 3 hours.
    public static final int PAGE_TYPE_COUNT = 4;
    /** Which section types the day list shows, by type. */
    public static final boolean[] visibilityFlags = {true, true, true, true};
    /** The same table under the name the share code reads. */
    public static final boolean[] FLAGS = visibilityFlags;

    public double latitude = 25.0375;
    public double longitude = 121.5637;
    public double townX = 121.5637;
    public double townY = 25.0375;
    /** 0 hidden, 1 week, 2 month. */
    public int calendarMode = 1;
    public boolean hoursExpanded;
    public boolean largeText;
    public Calendar selectedDate = today();
    /** Index of the selected day in the month strip. */
    public int selectedDayIndex = -1;
    /** Day page (days since FIRST_YEAR-01-01) that is selected, and the one shown. */
    public int selectedPosition = -1;
    public int currentPosition;
    public boolean restoringPosition;
    public boolean snapSuppressed;
    public boolean userScrolled;
    public AppBarLayout appBarLayout;
    public RecyclerView calendarPager;
    public RecyclerView dayPager;
    public RecyclerView recyclerView;
    public SnapHelper snapHelper;
    public TextView titleDate;
    public TextView titleGanZhi;
    public TextView monthLabel;
    /** First day of the month shown in the strip. */
    public Calendar shownMonth;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AlmanacActivity.class));
    }

    public static void logEvent(String name, String... args) {
        Analytics.logEvent(name, args);
    }

    public static void trackEvent(String name, String... args) {
        Analytics.logEvent(name, args);
    }

    /** Today at midnight, Taipei time. */
    public static Calendar today() {
        Calendar calendar = Calendar.getInstance(TAIPEI);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static LunarDate buildDay(Calendar date) {
        return new LunarDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
    }

    /** HH:mm in the given zone, "--" when there is no time (no rise or set that day). */
    public static String formatTime(Date date, TimeZone timeZone) {
        if (date == null) {
            return "--";
        }
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    /** Items joined by a space, "無" for none. */
    public static String joinItems(Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(item);
        }
        return sb.length() == 0 ? "無" : sb.toString();
    }

    /** The section type at a position of the day list; hidden types are skipped. */
    public static int pageTypeAt(int position) {
        int seen = -1;
        for (int type = 0; type < PAGE_TYPE_COUNT; type++) {
            if (visibilityFlags[type] && ++seen == position) {
                return type;
            }
        }
        return PAGE_TYPE_COUNT - 1;
    }

    public static int pageCount() {
        int count = 0;
        for (boolean visible : visibilityFlags) {
            if (visible) {
                count++;
            }
        }
        return count;
    }

    public static Calendar dayAt(int position) {
        Calendar calendar = Calendar.getInstance(TAIPEI);
        calendar.clear();
        calendar.set(FIRST_YEAR, 0, 1);
        calendar.add(Calendar.DAY_OF_MONTH, position);
        return calendar;
    }

    public static int positionOf(Calendar date) {
        long days = (date.getTimeInMillis() - dayAt(0).getTimeInMillis() + 12 * 3600000L) / 86400000L;
        return (int) days;
    }

    public static int dayPageCount() {
        Calendar end = Calendar.getInstance(TAIPEI);
        end.clear();
        end.set(LAST_YEAR, 11, 31);
        return positionOf(end) + 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almanac);
        try {
            this.largeText = SettingsStore.getInstanceIfInitialized("local_app_setting").getBoolean("ALMANAC_LARGE_TEXT", false);
        } catch (Exception | Error e) {
        }
        this.latitude = getIntent().getDoubleExtra("latitude", this.latitude);
        this.longitude = getIntent().getDoubleExtra("longitude", this.longitude);
        this.appBarLayout = findViewById(R.id.almanac_toolbar_appbar);
        this.titleDate = findViewById(R.id.almanac_title_date);
        this.titleGanZhi = findViewById(R.id.almanac_title_ganzhi);
        this.monthLabel = findViewById(R.id.almanac_strip_month);
        this.calendarPager = findViewById(R.id.almanac_week_strip);
        this.dayPager = findViewById(R.id.almanac_pager);
        this.recyclerView = findViewById(R.id.almanac_page);

        this.calendarPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.calendarPager.setAdapter(new AlmanacPagerAdapter(this, 2));
        this.dayPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.dayPager.setAdapter(new AlmanacPagerAdapter(this, 0));
        this.snapHelper = new PagerSnapHelper();
        this.snapHelper.attachToRecyclerView(this.dayPager);
        this.dayPager.addOnScrollListener(new AlmanacScrollListener(this, 1));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new SectionAdapter());
        this.recyclerView.addOnScrollListener(new AlmanacScrollListener(this, 0));

        findViewById(R.id.action_almanac_share).setOnClickListener(new AlmanacClickListener(this, 0));
        findViewById(R.id.action_almanac_month).setOnClickListener(new AlmanacClickListener(this, 1));
        findViewById(R.id.almanac_hour_expand_all).setOnClickListener(new AlmanacClickListener(this, 3));
        findViewById(R.id.action_almanac_today).setOnClickListener(new AlmanacClickListener(this, 4));
        findViewById(R.id.action_almanac_large_text).setOnClickListener(new AlmanacClickListener(this, 5));
        this.titleDate.setOnClickListener(new AlmanacClickListener(this, 6));
        this.monthLabel.setOnClickListener(new AlmanacClickListener(this, 7));
        findViewById(R.id.almanac_prev_month).setOnClickListener(new AlmanacClickListener(this, 8));
        findViewById(R.id.almanac_next_month).setOnClickListener(new AlmanacClickListener(this, 9));

        applyTextSize();
        setCalendarMode(this.calendarMode);
        selectDate(this.selectedDate, true);
        // The current location (the app-wide one the main screen watches) moves the sun and moon section.
        ((BooleanHolder) SharedStateHolder.getInstance(this).state).observe(this, new ObserverCallback(1, this));
    }

    /** Shows the strip hidden (0), as the selected day's week (1) or as the whole month (2). */
    public void setCalendarMode(int mode) {
        this.calendarMode = mode;
        this.calendarPager.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        this.calendarPager.setLayoutManager(mode == 2
                ? new androidx.recyclerview.widget.GridLayoutManager(this, 7)
                : new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.calendarPager.getAdapter().notifyDataSetChanged();
        if (mode == 1 && this.selectedDayIndex >= 0) {
            this.calendarPager.scrollToPosition(this.selectedDayIndex);
        }
    }

    /** Makes date the selected day: titles, strip, day page and sections follow it. */
    public void selectDate(Calendar date, boolean scroll) {
        this.selectedDate = date;
        Calendar month = (Calendar) date.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        this.shownMonth = month;
        this.selectedDayIndex = date.get(Calendar.DAY_OF_MONTH) - 1;
        this.selectedPosition = positionOf(date);
        this.currentPosition = this.selectedPosition;
        LunarDate lunarDate = buildDay(date);
        this.titleDate.setText(lunarDate.year + "年" + lunarDate.month + "月" + lunarDate.day + "日 " + lunarDate.getWeekdayName());
        this.titleGanZhi.setText(AppUtil.ganZhiName(lunarDate.yearStem) + "年 " + AppUtil.ganZhiName(lunarDate.monthGanZhi) + "月 "
                + AppUtil.ganZhiName(lunarDate.dayGanZhi) + "日　農曆" + lunarDate.solarDate.fullName());
        this.monthLabel.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        this.calendarPager.getAdapter().notifyDataSetChanged();
        this.recyclerView.getAdapter().notifyDataSetChanged();
        if (scroll) {
            // The snap that follows a programmatic scroll must not select again.
            this.snapSuppressed = true;
            this.dayPager.scrollToPosition(this.selectedPosition);
            this.calendarPager.scrollToPosition(this.selectedDayIndex);
            this.snapSuppressed = false;
        }
    }

    /** Selects the index-th day of the month shown in the strip. */
    public void selectDay(int index, boolean scroll) {
        Calendar date = (Calendar) this.shownMonth.clone();
        date.set(Calendar.DAY_OF_MONTH, index + 1);
        selectDate(date, scroll);
    }

    /** Selects the day page at position (days since the first day). */
    public void selectPosition(int position, boolean scroll) {
        selectDate(dayAt(position), scroll);
    }

    /** Months since FIRST_YEAR-01 of the month in the strip. */
    public int currentMonthIndex() {
        return (this.shownMonth.get(Calendar.YEAR) - FIRST_YEAR) * 12 + this.shownMonth.get(Calendar.MONTH);
    }

    /** Shows month index (months since FIRST_YEAR-01), keeping the day of month where it exists. */
    public void showMonth(int index, boolean scroll) {
        // Out of the covered range nothing changes.
        if (index < 0 || index >= (LAST_YEAR - FIRST_YEAR + 1) * 12) {
            return;
        }
        Calendar date = Calendar.getInstance(TAIPEI);
        date.clear();
        date.set(FIRST_YEAR + index / 12, index % 12, 1);
        int day = Math.min(this.selectedDate.get(Calendar.DAY_OF_MONTH), date.getActualMaximum(Calendar.DAY_OF_MONTH));
        date.set(Calendar.DAY_OF_MONTH, day);
        selectDate(date, scroll);
    }

    public void openDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar date = Calendar.getInstance(TAIPEI);
            date.clear();
            date.set(year, month, day);
            logEvent("almanac_pick_date", "state", "done");
            selectDate(date, true);
        }, this.selectedDate.get(Calendar.YEAR), this.selectedDate.get(Calendar.MONTH), this.selectedDate.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(dayAt(0).getTimeInMillis());
        dialog.getDatePicker().setMaxDate(dayAt(dayPageCount() - 1).getTimeInMillis());
        dialog.show();
    }

    public void refreshHours() {
        this.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public void applyTextSize() {
        float size = this.largeText ? 22f : 16f;
        this.titleDate.setTextSize(size + 2f);
        this.titleGanZhi.setTextSize(size);
        this.monthLabel.setTextSize(size);
        if (this.recyclerView.getAdapter() != null) {
            this.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /** Remembers the section scrolled to when the day list comes to rest. */
    public void onScrollIdle() {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && !this.restoringPosition) {
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            if (first != RecyclerView.NO_POSITION) {
                logEvent("almanac_section", "state", String.valueOf(pageTypeAt(first)));
            }
        }
        this.restoringPosition = false;
    }

    /** Fills a section view (a TextView) with the selected day's text for that section type. */
    public void bindPage(View view, int type) {
        TextView textView = (TextView) view;
        textView.setTextSize(this.largeText ? 20f : 15f);
        textView.setText(sectionText(buildDay(this.selectedDate), type));
    }

    public String sectionText(LunarDate lunarDate, int type) {
        StringBuilder sb = new StringBuilder();
        switch (type) {
            case 0:
                sb.append(lunarDate.day).append("　").append(lunarDate.getWeekdayName()).append('\n');
                sb.append("農曆").append(lunarDate.solarDate.fullName())
                        .append(lunarDate.solarDate.endDay == 30 ? "（月大）" : "（月小）").append('\n');
                sb.append(AppUtil.ganZhiName(lunarDate.yearStem)).append("年　屬")
                        .append(AppUtil.ZODIAC_ANIMALS[AppUtil.zodiacIndex(lunarDate.yearStem)]).append('\n');
                sb.append(lunarDate.getSolarMonthName()).append("　第 ").append(lunarDate.getWeekOfYear()).append(" 週");
                break;
            case 1:
                if (lunarDate.hasSolarTerm()) {
                    sb.append("節氣：").append(lunarDate.getSolarTermName()).append(' ')
                            .append(LunarDate.formatTime(lunarDate.solarTerm)).append('\n');
                }
                sb.append("下一節氣：").append(lunarDate.getNextTermText());
                ArrayList festivals = lunarDate.getFestivals();
                for (Object item : festivals) {
                    FestivalItem festival = (FestivalItem) item;
                    sb.append('\n').append(festival.name).append(festival.holiday ? "（放假）" : "");
                }
                break;
            case 2:
                sb.append("緯度 ").append(String.format(Locale.US, "%.2f", this.townY))
                        .append("　經度 ").append(String.format(Locale.US, "%.2f", this.townX));
                break;
            default: {
                int[] stems = lunarDate.getMonthStems();
                boolean[] lucky = lunarDate.getMonthFlags();
                // Collapsed, the twelve hours fit on two lines; expanded, one line each with its clock range.
                for (int hour = 0; hour < 12; hour++) {
                    if (this.hoursExpanded) {
                        int[] range = AppUtil.shichenRange(hour);
                        sb.append(String.format(Locale.US, "%s時 %02d-%02d　%s　%s\n", AppUtil.EARTHLY_BRANCHES[hour],
                                range[0], range[1], AppUtil.ganZhiName(stems[hour]), lucky[hour] ? "吉" : "凶"));
                    } else {
                        sb.append(AppUtil.EARTHLY_BRANCHES[hour]).append(lucky[hour] ? "吉" : "凶")
                                .append(hour == 5 ? '\n' : ' ');
                    }
                }
                break;
            }
        }
        return sb.toString();
    }

    /** The day list drawn into a bitmap on paper white, for sharing or saving. */
    public Bitmap renderBitmap() {
        View view = this.recyclerView;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public String imageFileName() {
        return String.format(Locale.US, "almanac_%04d%02d%02d.png", this.selectedDate.get(Calendar.YEAR),
                this.selectedDate.get(Calendar.MONTH) + 1, this.selectedDate.get(Calendar.DAY_OF_MONTH));
    }

    /** Shares the rendered day as an image; asFile sends it as a plain file so it is not recompressed. */
    public void shareImage(boolean asFile) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                renderBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(asFile ? "application/octet-stream" : "image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "分享圖片"));
        } catch (Exception | OutOfMemoryError e) {
            android.widget.Toast.makeText(this, "圖片太大，做不出來", android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** The sections of the selected day, by pageTypeAt. */
    public final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = pageTypeAt(position);
            bindPage(holder.itemView, type);
            // The sun and moon section opens the moon screen at this place.
            holder.itemView.setOnClickListener(type == 2 ? new AlmanacClickListener(AlmanacActivity.this, 2) : null);
        }

        @Override
        public int getItemCount() {
            return pageCount();
        }
    }
}
