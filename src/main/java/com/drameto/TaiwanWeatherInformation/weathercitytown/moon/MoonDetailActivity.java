/*
 * Shows the moon for a latitude and longitude passed in the intent. An hour ruler picks a time,
 * and updateMoonInfo computes the moon for it, fills the hero image and text rows, and passes the
 * date to updateSelectedDate. That method either re-highlights a day in the shown month grid or
 * schedules the shared refreshTask on the main-thread handler. A full-screen zoom overlay keeps
 * its scale and offset in zoomScale and the zoomTranslate fields, which applyZoom and
 * clampTranslation change and applyTransform draws. A sphere view or a flat MoonView is chosen
 * once in onCreate and used in both places.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.moon;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.HeroLayoutListener;
import BriveVo.NearestWeatherTask;
import androidx.core.graphics.Insets;
import BriveVo.BaseActivity2;
import BriveVo.Helpers;
import BriveVo.MoonClickListener;
import BriveVo.MoonTouchListener;
import BriveVo.MoonTransitionUpdater;
import BriveVo.MoonEntranceAnimation;
import BriveVo.TripleViewHolder;
import BriveVo.MoonScaleAnimation;
import BriveVo.ZoomGestureListener;
import BriveVo.TapGestureListener;
import BriveVo.PinchZoomListener;
import BriveVo.MoonDateAnimationStep;
import BriveVo.MoonIlluminationComputer;
import BriveVo.MoonIllumination;
import BriveVo.MoonInfo;
import BriveVo.MoonCalculation;
import BriveVo.ResourceAttrs;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.MenuIds;
import BriveVo.AnalyticsEvents;
import BriveVo.EventHandle;
import BriveVo.DispatchRunnable4;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.drameto.ads.AdBannerView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class MoonDetailActivity extends BaseActivity2 {
   public HourRulerView timeRuler;
   public TextView phaseNameText;
   public TextView timeText;
   public TextView illuminationText;
   public TextView moonriseText;
   public TextView moonsetText;
   public TextView nextNewText;
   public TextView nextFullText;
   public TextView distanceText;
   public MoonView detailMoonView;
   public MoonSphereView detailSphereView;
   public boolean useSphereView;
   public double latitude;
   public double longitude;
   public Date selectedDate;
   public Calendar displayedMonth;
   public GridLayout calendarGrid;
   /**
    * One cell per slot of a 6 by 7 month grid, created once in onCreate and reused by fillCalendar
    * for every month.
    */
   public final View[] dayViews = new View[42];
   /**
    * Starts at 6 and is recomputed by fillCalendar as the rows the shown month actually needs.
    */
   public int calendarRows = 6;
   /**
    * Year, zero-based month and day of the date last passed to updateSelectedDate, in the
    * MoonCalculation time zone, used to pick the highlighted cell.
    */
   public int selectedYear;
   public int selectedMonth;
   public int selectedDay;
   public static final String[] WEEKDAY_NAMES = new String[]{"日", "一", "二", "三", "四", "五", "六"};
   /**
    * Main-thread handler that carries the delayed refreshTask and the stepped phase animation;
    * onDestroy clears everything queued on it.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * The animation step currently queued on handler, or null; updateMoonInfo and the "now" action
    * cancel it before new work.
    */
   public MoonDateAnimationStep pendingAnimation;
   public final DispatchRunnable4 refreshTask = new DispatchRunnable4(27, this);
   public TextView calendarMonthText;
   public View zoomOverlay;
   public View zoomStage;
   public View zoomBackdrop;
   public MoonSphereView zoomSphere;
   public MoonView zoomImage;
   public View zoomCloseButton;
   public View pageView;
   public ScaleGestureDetector overlayScaleDetector;
   public GestureDetector overlayGestureDetector;
   /**
    * True while the full-screen overlay is open; zoomIn and animateZoomOut flip it and return
    * early when it already has the wanted value.
    */
   public boolean isZoomed;
   /**
    * Current overlay scale, kept between 1 (0.75 when allowSmallZoom is set) and 8 by applyZoom.
    */
   public float zoomScale = 1.0F;
   public float zoomTranslateX;
   public float zoomTranslateY;
   /**
    * Lowers the minimum zoom to 0.75 and makes applyZoom close the overlay once the scale drops
    * below 0.88.
    */
   public boolean allowSmallZoom;
   public ScaleGestureDetector heroScaleDetector;
   public float pendingScale;
   public float pendingTranslateX;
   public float pendingTranslateY;
   public boolean pendingFlag;

   @Override
   public final String getScreenName() {
      return "moon";
   }

   /**
    * While the overlay is open the screen reports itself immersive, and back presses are routed to
    * handleBackPressed instead of leaving.
    */
   @Override
   public final boolean isImmersive() {
      return this.isZoomed;
   }

   @Override
   public final boolean interceptsBack() {
      return this.isZoomed;
   }

   @Override
   public final void handleBackPressed() {
      // Logs the close with method "key" before animating back to the hero position.
      trackEvent("moon_fullscreen_close", "method", "key");
      this.animateZoomOut();
   }

   @Override
   public final int getBottomPaddingViewId() {
      return ResourceIds3.moon_page;
   }

   @Override
   public final int getAppBarLayoutId() {
      return ResourceIds3.moon_toolbar_appbar;
   }

   @Override
   public final void applyWindowInsets(Insets insets) {
      // Moves the overlay's close button below the top system inset.
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.zoomCloseButton.getLayoutParams();
      int top = insets.top;
      // 8dp below the top inset
      layoutParams.topMargin = Math.round(TypedValue.applyDimension(1, 8.0F, this.getResources().getDisplayMetrics())) + top;
      this.zoomCloseButton.setLayoutParams(layoutParams);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(LayoutIds.activity_moon_detail);
      new AdBannerLoader(this).loadAd("YOUR_PLACEMENT_ID", AdUnitIds.DEFAULT_BANNER);
      EventHandle eventHandle = EventHandle.of("YOUR_EVENT_ID");
      eventHandle.enabled = true;
      eventHandle.register(this);
      // Both coordinates default to NaN, so a missing extra sends control to the else branch,
      // which finishes the activity before any view is looked up.
      this.latitude = this.getIntent().getDoubleExtra("latitude", Double.NaN);
      this.longitude = this.getIntent().getDoubleExtra("longitude", Double.NaN);
      if (!Double.isNaN(this.latitude) && !Double.isNaN(this.longitude)) {
         this.selectedDate = new Date();
         this.setSupportActionBar((Toolbar)this.findViewById(ResourceIds3.toolbar));
         if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setTitle("月相");
         }

         this.detailMoonView = (MoonView)this.findViewById(ResourceIds3.moon_detail_image);
         MoonSphereView sphereView = this.detailSphereView = (MoonSphereView)this.findViewById(ResourceIds3.moon_detail_sphere);
         Bitmap texture = MoonSphereView.textureBitmap;
         boolean sphereSupported;
         // Only API 33 and above uses the sphere view; older versions fall back to the flat
         // MoonView.
         if (Build.VERSION.SDK_INT >= 33) {
            sphereSupported = true;
         } else {
            sphereSupported = false;
         }

         this.useSphereView = sphereSupported;
         // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the two hero moon views shows.
         // The zoom pair below is switched the same way, so later code can choose its target from
         // useSphereView alone.
         sphereView.setVisibility(sphereSupported ? 0 : 8);
         this.detailMoonView.setVisibility(this.useSphereView ? 8 : 0);
         this.phaseNameText = (TextView)this.findViewById(ResourceIds3.moon_detail_phase_name);
         this.timeText = (TextView)this.findViewById(ResourceIds3.moon_detail_time);
         this.timeRuler = (HourRulerView)this.findViewById(ResourceIds3.moon_detail_ruler);
         this.illuminationText = (TextView)this.findViewById(ResourceIds3.moon_detail_illumination);
         this.moonriseText = (TextView)this.findViewById(ResourceIds3.moon_detail_moonrise);
         this.moonsetText = (TextView)this.findViewById(ResourceIds3.moon_detail_moonset);
         this.nextNewText = (TextView)this.findViewById(ResourceIds3.moon_detail_next_new);
         this.nextFullText = (TextView)this.findViewById(ResourceIds3.moon_detail_next_full);
         this.distanceText = (TextView)this.findViewById(ResourceIds3.moon_detail_distance);
         this.calendarMonthText = (TextView)this.findViewById(ResourceIds3.moon_calendar_month);
         this.calendarGrid = (GridLayout)this.findViewById(ResourceIds3.moon_calendar_grid);
         AppBarLayout appBar = (AppBarLayout)this.findViewById(ResourceIds3.moon_appbar);
         View hero = this.findViewById(ResourceIds3.moon_hero);
         View heroContent = this.findViewById(ResourceIds3.moon_hero_content);
         View heroMoon = this.findViewById(ResourceIds3.moon_hero_moon);
         View heroTexts = this.findViewById(ResourceIds3.moon_hero_texts);
         // The hero layout listener is added before the zoom views are looked up. The offset
         // listener gets the hero moon, content and text views to react to app bar collapse.
         hero.getViewTreeObserver().addOnGlobalLayoutListener(new HeroLayoutListener(this, 5));
         TripleViewHolder offsetListener = new TripleViewHolder(heroMoon, heroContent, heroTexts);
         // The app bar creates its listener list on demand, and its contains check keeps a second
         // onCreate-time add from duplicating the listener.
         appBar.addOnOffsetChangedListener(offsetListener);

         this.zoomOverlay = this.findViewById(ResourceIds3.moon_zoom_overlay);
         this.zoomStage = this.findViewById(ResourceIds3.moon_zoom_stage);
         this.zoomBackdrop = this.findViewById(ResourceIds3.moon_zoom_backdrop);
         this.zoomSphere = (MoonSphereView)this.findViewById(ResourceIds3.moon_zoom_sphere);
         this.zoomImage = (MoonView)this.findViewById(ResourceIds3.moon_zoom_image);
         this.zoomCloseButton = this.findViewById(ResourceIds3.moon_zoom_close);
         this.pageView = this.findViewById(ResourceIds3.moon_page);
         this.zoomSphere.setVisibility(this.useSphereView ? 0 : 8);
         this.zoomImage.setVisibility(this.useSphereView ? 8 : 0);
         View heroMoonView = this.findViewById(ResourceIds3.moon_hero_moon);
         heroMoonView.setOnClickListener(new MoonClickListener(this, 1));
         (this.heroScaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(this, heroMoonView))).setQuickScaleEnabled(false);
         heroMoonView.setOnTouchListener(new MoonTouchListener(this, 0));
         this.zoomCloseButton.setOnClickListener(new MoonClickListener(this, 3));
         (this.overlayScaleDetector = new ScaleGestureDetector(this, new ZoomGestureListener(this, 0))).setQuickScaleEnabled(false);
         this.overlayGestureDetector = new GestureDetector(this, new TapGestureListener(this, 0));
         this.zoomOverlay.setOnTouchListener(new MoonTouchListener(this, 1));
         // The ruler starts at the current moment in the moon calculation time zone.
         this.timeRuler.setDate(this.selectedDate, MoonCalculation.timeZone);
         ViewGroup weekdays = (LinearLayout)this.findViewById(ResourceIds3.moon_calendar_weekdays);
         // Cleared first so the header holds exactly the seven labels added below.
         weekdays.removeAllViews();
         String[] weekdayNames = WEEKDAY_NAMES;

         for (int i = 0; i < 7; i++) {
            String name = weekdayNames[i];
            TextView label = new TextView(this);
            label.setText(name);
            label.setTextSize(10.0F);
            label.setIncludeFontPadding(false);
            // Gravity 17 is CENTER. Each label has zero width and weight 1, so the seven share the
            // row equally and line up with the grid columns.
            label.setGravity(17);
            int appCardTextTertiary = ResourceAttrs.appCardTextTertiary;
            TypedValue value = new TypedValue();
            // The tertiary text colour comes from the current theme and is resolved again for each
            // label.
            this.getTheme().resolveAttribute(appCardTextTertiary, value, true);
            label.setTextColor(value.data);
            weekdays.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0F));
         }

         (this.displayedMonth = Calendar.getInstance(MoonCalculation.timeZone)).setTime(this.selectedDate);
         // Field 5 is DAY_OF_MONTH. Pinning it to the 1st lets fillCalendar read the month's
         // starting weekday and lets the month buttons move by whole months without day overflow.
         this.displayedMonth.set(5, 1);
         this.findViewById(ResourceIds3.moon_calendar_prev).setOnClickListener(new MoonClickListener(this, 0));
         this.findViewById(ResourceIds3.moon_calendar_next).setOnClickListener(new MoonClickListener(this, 2));
         LayoutInflater inflater = LayoutInflater.from(this);

         // 6 rows of 7 days cover every month layout
         for (int i = 0; i < 42; i++) {
            View day = inflater.inflate(LayoutIds.item_moon_calendar_day, this.calendarGrid, false);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = 0;
            params.height = -2;
            // Column i % 7 with weight 1 and zero width spreads the cells evenly; row i / 7 places
            // cell 8, for example, at row 1, column 1.
            params.columnSpec = GridLayout.spec(i % 7, 1, 1.0F);
            params.rowSpec = GridLayout.spec(i / 7);
            day.setLayoutParams(params);
            // Every day cell shares one click listener kind; fillCalendar later stores each cell's
            // day number as its tag.
            day.setOnClickListener(new MoonClickListener(this, 4));
            this.dayViews[i] = day;
            this.calendarGrid.addView(day);
         }

         // The grid and the detail rows are filled once here. After this, ruler changes reach
         // updateMoonInfo through the listener.
         this.fillCalendar();
         this.timeRuler.setOnTimeChangedListener(new NearestWeatherTask(8, this));
         // Uses the ruler's selected time rather than selectedDate, so the first display matches
         // the ruler position.
         this.updateMoonInfo(this.timeRuler.getSelectedTime());
      } else {
         this.finish();
      }
   }

   /**
    * Records the day to highlight. If the grid already shows that month, the cells are
    * re-highlighted at once. Otherwise refreshTask is posted after 120 ms; removing it first means
    * a burst of ruler changes leaves only the last one queued.
    */
   public final void updateSelectedDate(Date date) {
      Calendar calendar = Calendar.getInstance(MoonCalculation.timeZone);
      calendar.setTime(date);
      this.selectedYear = calendar.get(1);
      this.selectedMonth = calendar.get(2);
      this.selectedDay = calendar.get(5);
      Handler handler = this.handler;
      DispatchRunnable4 refreshTask = this.refreshTask;
      handler.removeCallbacks(refreshTask);
      if (this.displayedMonth.get(1) == this.selectedYear && this.displayedMonth.get(2) == this.selectedMonth) {
         this.updateDaySelection();
         return;
      }
      handler.postDelayed(refreshTask, 120L);
   }

   public final void updateDaySelection() {
      // Cells with a null tag (padding before or after the month) never match, and nothing is
      // selected when another month is displayed.
      boolean sameMonth = this.displayedMonth.get(1) == this.selectedYear && this.displayedMonth.get(2) == this.selectedMonth;

      for (View day : this.dayViews) {
         Object tag = day.getTag();
         day.setSelected(sameMonth && tag instanceof Integer && (Integer)tag == this.selectedDay);
      }
   }

   /**
    * Redraws only the hero and zoom moon images for a date and leaves the text rows alone. The
    * "now" action uses it to show the starting frame of its stepped animation, and any exception
    * leaves the images as they were.
    */
   public final void previewMoonAt(Date date) {
      try {
         MoonInfo info = MoonInfo.compute(this.latitude, this.longitude, date, MoonCalculation.timeZone);
         double angle = info.angle;
         double phase = info.phase;
         if (this.useSphereView) {
            this.detailSphereView.setIllumination(phase, angle);
            this.zoomSphere.setIllumination(phase, angle);
            return;
         }
         this.detailMoonView.setPhase(phase, angle);
         this.zoomImage.setPhase(phase, angle);
      } catch (Exception e) {
      }

   }

   /**
    * Lays the shown month out in the 42 cells. Example: a 31-day month whose 1st falls on a
    * Wednesday gives DAY_OF_WEEK 4, so firstWeekday is 3. calendarRows becomes ceil(34 / 7) = 5,
    * cells 0 to 2 become INVISIBLE, and cells 3 to 33 hold days 1 to 31. Cells 34 to 41 become
    * GONE.
    */
   public final void fillCalendar() {
      this.calendarMonthText.setText(String.format(Locale.TAIWAN, "%d 年 %d 月", this.displayedMonth.get(1), this.displayedMonth.get(2) + 1));
      // DAY_OF_WEEK runs from Sunday = 1, so subtracting 1 gives the Sunday-first column of the
      // 1st.
      int firstWeekday = this.displayedMonth.get(7) - 1;
      int daysInMonth = this.displayedMonth.getActualMaximum(5);
      this.calendarRows = (int)Math.ceil((double)(firstWeekday + daysInMonth) / 7.0);

      for (int i = 0; i < 42; ++i) {
         View day = this.dayViews[i];
         int dayOfMonth = i - firstWeekday + 1;
         if (dayOfMonth < 1) {
            // INVISIBLE rather than GONE keeps the leading blanks taking up their columns so day 1
            // lands under the right weekday.
            day.setVisibility(4);
            day.setTag(null);
         } else if (dayOfMonth > daysInMonth) {
            day.setVisibility(8);
            day.setTag(null);
         } else {
            day.setVisibility(0);
            day.setTag(dayOfMonth);
            Calendar calendar = (Calendar)this.displayedMonth.clone();
            calendar.set(5, dayOfMonth);
            // Field 11 is HOUR_OF_DAY. Each day's moon is computed at noon on a clone, so
            // displayedMonth itself stays on the 1st.
            calendar.set(11, 12);
            ((TextView)day.findViewById(ResourceIds3.calendar_day_number)).setText(String.valueOf(dayOfMonth));
            Date time = calendar.getTime();
            // The per-day phase comes from MoonIlluminationComputer set only to the date, not from
            // the latitude and longitude used by the detail rows.
            MoonIlluminationComputer computer = new MoonIlluminationComputer();
            computer.calendar.setTime(time);
            MoonIllumination illumination = (MoonIllumination)computer.compute();
            double fraction = illumination.illumination;
            MoonInfo.normalizeDegrees(illumination.phaseDegrees);
            double angle = illumination.angleDegrees;
            ((MoonView)day.findViewById(ResourceIds3.calendar_day_moon)).setPhase(fraction, angle);
         }
      }

      // Called last so the highlight reflects the tags just assigned.
      this.updateDaySelection();
   }

   /**
    * Fills every detail row for a date. A new date first cancels any queued step animation, so an
    * older animation cannot overwrite this result. An exception stops the update where it
    * happened, so rows not yet reached keep their previous text and updateSelectedDate is not
    * called.
    */
   public final void updateMoonInfo(Date date) {
      MoonDateAnimationStep pendingAnimation = this.pendingAnimation;
      if (pendingAnimation != null) {
         this.handler.removeCallbacks(pendingAnimation);
         this.pendingAnimation = null;
      }

      try {
         MoonInfo info = MoonInfo.compute(this.latitude, this.longitude, date, MoonCalculation.timeZone);
         Date baseDate = info.baseDate;
         double phase = info.phase;
         double angle = info.angle;
         if (this.useSphereView) {
            this.detailSphereView.setIllumination(phase, angle);
            this.zoomSphere.setIllumination(phase, angle);
         } else {
            this.detailMoonView.setPhase(phase, angle);
            this.zoomImage.setPhase(phase, angle);
         }

         this.phaseNameText.setText(Helpers.moonPhaseName(info.phaseIndex));
         this.timeText.setText(formatMoonDate(date));
         // The phase value is shown as a rounded percentage, so 0.734 shows as "73%".
         this.illuminationText.setText((int)Math.round(phase * 100.0) + "%");
         this.moonriseText.setText(MoonCalculation.formatRiseSet(info.moonrise, info.moonriseNext, date));
         this.moonsetText.setText(MoonCalculation.formatRiseSet(info.moonset, info.moonsetNext, date));
         Date nextNew = info.nextNew;
         // Days away is the gap from info.baseDate divided by 86,400,000 ms and rounded, so a gap
         // of 3.6 days shows as 4.
         this.nextNewText.setText(MoonCalculation.formatDaysAway((int)Math.round((double)(nextNew.getTime() - baseDate.getTime()) / 8.64E07), nextNew));
         Date nextFull = info.nextFull;
         this.nextFullText.setText(MoonCalculation.formatDaysAway((int)Math.round((double)(nextFull.getTime() - baseDate.getTime()) / 8.64E07), nextFull));
         // Grouped, with no decimals: 384400.4 shows as "384,400 公里".
         this.distanceText.setText(String.format(Locale.TAIWAN, "%,.0f 公里", info.distanceKm));
         this.updateSelectedDate(date);
      } catch (Exception e) {
      }
   }

   /**
    * Builds the ruler caption in the moon calculation time zone. Example: 14:00 on a Tuesday,
    * month 3 day 5, gives "3月5日 星期二 14 時". The weekday index is DAY_OF_WEEK − 1, so Sunday maps to
    * "日" at index 0.
    */
   public static String formatMoonDate(Date date) {
      TimeZone timeZone = MoonCalculation.timeZone;
      Calendar calendar = Calendar.getInstance(timeZone);
      calendar.setTime(date);
      Locale locale = Locale.TAIWAN;
      Integer month = calendar.get(2) + 1;
      Integer dayOfMonth = calendar.get(5);
      int weekday = calendar.get(7) - 1;
      String weekdayName = WEEKDAY_NAMES[weekday];
      String hourText;
      if (date == null) {
         hourText = "—";
      } else {
         Calendar hourCalendar = Calendar.getInstance(timeZone);
         hourCalendar.setTime(date);
         hourText = hourCalendar.get(11) + " 時";
      }

      return String.format(locale, "%d月%d日 星期%s %s", month, dayOfMonth, weekdayName, hourText);
   }

   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(MenuIds.menu_moon_detail, menu);
      return true;
   }

   @Override
   public final void onDestroy() {
      // Passing null clears every queued item on the handler, including a pending refreshTask and
      // step animation, so none runs after destruction.
      this.handler.removeCallbacksAndMessages(null);
      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar up button logs its source as "toolbar" and then leaves through navigateBack.
      if (item.getItemId() == android.R.id.home) {
         this.logBackPress("toolbar");
         this.navigateBack();
         return true;
      } else if (item.getItemId() == ResourceIds3.action_moon_now) {
         trackEvent("moon_now");
         // The ruler time is read before the reset, so the animation below can start from where
         // the moon was shown.
         Date previousTime = this.timeRuler.getSelectedTime();
         Date now = this.selectedDate = new Date();
         this.timeRuler.setDate(now, MoonCalculation.timeZone);
         this.updateMoonInfo(this.timeRuler.getSelectedTime());
         Date currentTime = this.timeRuler.getSelectedTime();
         MoonDateAnimationStep pendingAnimation = this.pendingAnimation;
         Handler handler = this.handler;
         if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            this.pendingAnimation = null;
         }

         // Example: if the previous time was 10 days ahead of now, days = −10 mod 29.53 = 19.53.
         // That is more than half the cycle, so stepDays = round(29.53 − 19.53) = 10 with
         // direction −1. The preview is then drawn 10 days ahead, and the moon steps back toward
         // now. stepDays never exceeds 15.
         if (previousTime != null && currentTime != null) {
            // Days apart within one synodic month; animate the shorter way round
            double days = (double)(currentTime.getTime() - previousTime.getTime()) / 8.64E07 % 29.530588853;
            if (days < 0.0) {
               days += 29.530588853;
            }

            int direction;
            int stepDays;
            if (days <= 14.7652944265) {
               stepDays = (int)Math.round(days);
               direction = 1;
            } else {
               stepDays = (int)Math.round(29.530588853 - days);
               direction = -1;
            }

            if (stepDays > 0) {
               long time = currentTime.getTime();
               // The direction is widened to long before multiplying, so the day-to-millisecond
               // product cannot overflow int.
               this.previewMoonAt(new Date(time - (long)direction * stepDays * 86400000L));
               int[] step = new int[]{0};
               // The one-element array is a mutable step counter shared with the step runnable.
               // The runnable is kept in pendingAnimation so a later update can cancel it, and the
               // first step runs after 70 ms.
               handler.postDelayed(this.pendingAnimation = new MoonDateAnimationStep(this, step, stepDays, time, direction), 70L);
            }
         }

         DispatchRunnable4 refreshTask = this.refreshTask;
         // Removed before running directly, so a delayed copy does not repeat the work.
         handler.removeCallbacks(refreshTask);
         refreshTask.run();
         ((AppBarLayout)this.findViewById(ResourceIds3.moon_appbar)).setExpanded(true, true);
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Opens the overlay at scale 1 with no offset. The backdrop and close button start transparent,
    * and the entrance animation is posted to the overlay, so it runs after this call returns and
    * not inside it. The banner ad is hidden while the overlay is open.
    */
   public final void zoomIn() {
      if (this.isZoomed) {
         return;
      }
      this.isZoomed = true;
      this.refreshSystemUi();
      this.zoomScale = 1.0F;
      this.zoomTranslateX = 0.0F;
      this.zoomTranslateY = 0.0F;
      this.applyTransform();
      this.zoomOverlay.setVisibility(0);
      AdBannerView2.setHiddenByActivity(this, true);
      this.zoomBackdrop.setAlpha(0.0F);
      this.zoomCloseButton.setAlpha(0.0F);
      this.zoomOverlay.post(new MoonEntranceAnimation(this, 0));
   }

   // Scale and offset that place the zoom stage over the hero moon
   public final float[] computeHeroTransform() {
      View heroMoon = this.findViewById(ResourceIds3.moon_hero_moon);
      int[] heroLocation = new int[2];
      int[] stageLocation = new int[2];
      heroMoon.getLocationOnScreen(heroLocation);
      this.zoomStage.getLocationOnScreen(stageLocation);
      float width = (float)heroMoon.getWidth();
      float scaledWidth = heroMoon.getScaleX() * width;
      float height = (float)heroMoon.getHeight();
      float scaledHeight = heroMoon.getScaleY() * height;
      // The divisor is at least 1, so an unmeasured stage gives a finite scale. Example: a 120 px
      // hero at scale 1 over a 1080 × 1500 stage gives 120 / 1080 ≈ 0.111.
      float scale = Math.min(scaledWidth, scaledHeight) / Math.max(1.0F, (float)Math.min(this.zoomStage.getWidth(), this.zoomStage.getHeight()));
      float heroCenterX = scaledWidth / 2.0F + (float)heroLocation[0];
      float stageX = (float)stageLocation[0];
      // The offsets are hero centre minus stage centre in screen coordinates, moving the stage's
      // middle onto the hero moon.
      float translateX = heroCenterX - ((float)this.zoomStage.getWidth() / 2.0F + stageX);
      float heroCenterY = scaledHeight / 2.0F + (float)heroLocation[1];
      float stageY = (float)stageLocation[1];
      return new float[]{scale, translateX, heroCenterY - ((float)this.zoomStage.getHeight() / 2.0F + stageY)};
   }

   /**
    * isZoomed is cleared first, so repeated back presses or pinches return early. Four animations
    * run together: current zoom values through MoonScaleAnimation, the stage shrinking onto the
    * hero position, the backdrop and close button fading, and the page view returning to full
    * alpha and scale 1. The stage animation's end action finishes the close.
    */
   public final void animateZoomOut() {
      if (!this.isZoomed) {
         return;
      }
      this.isZoomed = false;
      this.refreshSystemUi();
      float startScale = this.zoomScale;
      float startX = this.zoomTranslateX;
      float startY = this.zoomTranslateY;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.addUpdateListener(new MoonScaleAnimation(this, startScale, startX, startY));
      animator.setDuration(260L);
      animator.start();
      float[] heroTransform = this.computeHeroTransform();
      // All moves use 260 ms except the close button fade, which takes 120 ms so the button
      // vanishes before the moon lands.
      this.zoomStage.animate().scaleX(heroTransform[0]).scaleY(heroTransform[0]).translationX(heroTransform[1]).translationY(heroTransform[2]).setDuration(260L).setInterpolator(new AccelerateInterpolator()).withEndAction(new MoonEntranceAnimation(this, 1)).start();
      this.zoomBackdrop.animate().alpha(0.0F).setDuration(260L).start();
      this.zoomCloseButton.animate().alpha(0.0F).setDuration(120L).start();
      this.pageView.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setDuration(260L).start();
   }

   // Zooms by the given factor around the focus point
   public final void applyZoom(float factor, float focusX, float focusY) {
      // Ignored unless the overlay is open. Scale changes are clamped, and nothing changes when
      // clamping leaves the scale as it was, for example when already at 8 and pinching out.
      if (this.isZoomed) {
         View target;
         if (this.useSphereView) {
            target = this.zoomSphere;
         } else {
            target = this.zoomImage;
         }

         float scale = Math.max(this.allowSmallZoom ? 0.75F : 1.0F, Math.min(8.0F, this.zoomScale * factor));
         if (scale != this.zoomScale) {
            float centerX = (float)target.getWidth() / 2.0F;
            float centerY = (float)target.getHeight() / 2.0F;
            float ratio = scale / this.zoomScale;
            float translateX = this.zoomTranslateX;
            float shrink = 1.0F - ratio;
            float translateY = this.zoomTranslateY;
            // Keeps the point under the fingers fixed. Example: going from 1 to 2 gives ratio 2
            // and shrink −1. A focus 100 px right of centre with no prior offset moves the view by
            // −100, which stays inside the ±400 limit of an 800 px target.
            float[] clamped = this.clampTranslation(scale, (focusX - centerX - translateX) * shrink + translateX, (focusY - centerY - translateY) * shrink + translateY);
            this.zoomScale = scale;
            this.zoomTranslateX = clamped[0];
            this.zoomTranslateY = clamped[1];
            this.applyTransform();
            // With small zoom allowed, pinching below 0.88 closes the overlay instead of leaving a
            // shrunken moon.
            if (this.allowSmallZoom && this.zoomScale < 0.88F) {
               this.animateZoomOut();
            }
         }
      }
   }

   /**
    * The limit is half the extra size the scale adds on each axis. At scale 1 or below the limit
    * is 0, so the moon is forced back to centre. At scale 3 on an 800 px wide target, X may range
    * from −800 to 800.
    */
   public final float[] clampTranslation(float scale, float translateX, float translateY) {
      View target;
      if (this.useSphereView) {
         target = this.zoomSphere;
      } else {
         target = this.zoomImage;
      }

      float extra = scale - 1.0F;
      float maxX = Math.max(0.0F, (float)target.getWidth() * extra / 2.0F);
      float maxY = Math.max(0.0F, extra * (float)target.getHeight() / 2.0F);
      return new float[]{Math.max(-maxX, Math.min(maxX, translateX)), Math.max(-maxY, Math.min(maxY, translateY))};
   }

   /**
    * The sphere view takes scale and offset as fields and must be invalidated to redraw, with
    * scale held at 0.1 or more. The flat image uses ordinary view scale and translation properties
    * instead.
    */
   public final void applyTransform() {
      if (this.useSphereView) {
         MoonSphereView sphere = this.zoomSphere;
         float scale = this.zoomScale;
         float offsetX = this.zoomTranslateX;
         float offsetY = this.zoomTranslateY;
         sphere.scale = Math.max(0.1F, scale);
         sphere.offsetX = offsetX;
         sphere.offsetY = offsetY;
         sphere.invalidate();
         return;
      }
      this.zoomImage.setScaleX(this.zoomScale);
      this.zoomImage.setScaleY(this.zoomScale);
      this.zoomImage.setTranslationX(this.zoomTranslateX);
      this.zoomImage.setTranslationY(this.zoomTranslateY);
   }

   /**
    * Animates from the current scale and offsets to the given ones over 220 ms with deceleration.
    * The updater gets both ends, and the fields reach their targets only as the animation runs.
    */
   public final void animateZoomTo(float scale, float translateX, float translateY) {
      float startScale = this.zoomScale;
      float startX = this.zoomTranslateX;
      float startY = this.zoomTranslateY;
      ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
      animator.addUpdateListener(new MoonTransitionUpdater(this, startScale, scale, startX, translateX, startY, translateY));
      animator.setDuration(220L);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.start();
   }

   /**
    * Sends the event under the "moon" screen. Catching both Exception and Error means an analytics
    * failure never reaches the calling UI code.
    */
   public static void trackEvent(String event, String... params) {
      try {
         AnalyticsEvents.logButtonPressParams(event, "moon", params);
      } catch (Exception e) {
      } catch (Error e) {
      }

   }
}
