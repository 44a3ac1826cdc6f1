package com.drameto.weatherhome;

import BriveVo.AdConsent;
import BriveVo.AirQualityLastBlockFragment;
import BriveVo.AirQualityLastGaugeFragment;
import BriveVo.ApiResponseHandler;
import BriveVo.AppPrefs;
import BriveVo.BackgroundImageEvent;
import BriveVo.BaseFragment;
import BriveVo.BottombarVisiblityChangedEvent;
import BriveVo.ClickHandler;
import BriveVo.DateEventsEvent;
import BriveVo.DebugReportBuilder;
import BriveVo.EarthquakeApiRequest;
import BriveVo.EewPrefs;
import BriveVo.ErmiLastBlockFragment;
import BriveVo.ErmiLastGaugeFragment;
import BriveVo.EventBusHolder;
import BriveVo.ForecastTown1WeekFragment;
import BriveVo.ForecastTown2DayFragment;
import BriveVo.ForecastTownOneWeekChartFragment;
import BriveVo.ForecastTownPre3HourChartFragment;
import BriveVo.FragmentHost;
import BriveVo.GoogleMapWrapper;
import BriveVo.IntentClickListener;
import BriveVo.ItemClickListener;
import BriveVo.LatLngCallback;
import BriveVo.LayoutIds;
import BriveVo.LunarCalendar;
import BriveVo.MapReadyListener;
import BriveVo.ScrollChangedListener;
import BriveVo.SolarTerms;
import BriveVo.StringIds;
import BriveVo.Subscribe;
import BriveVo.TaskRunnable;
import BriveVo.TownWeatherCallback;
import BriveVo.UviLastBlockFragment;
import BriveVo.UviLastGaugeFragment;
import BriveVo.ViewIds;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.drameto.common.model.RemoteConfig.DateEvent;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.model.home.HomeFragmentItem;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weathercitytown.city.ForecastCityWeatherAssistantFragment;
import com.drameto.weathercitytown.town.TownNowWeatherFragment;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    public static final int FIRST_INDEX = 0;
    public View rootView;
    public Context context;
    public LinearLayout itemContainer;
    public NotifyScrollView scrollView;
    public TownNowWeatherFragment townNowWeatherFragment;
    public ForecastTownPre3HourChartFragment forecastTownPre3HourChartFragment;
    public StringBuilder dateInfoBuilder;
    public TextView selectTownText;
    public TownInfo townInfo;


    public ForecastTown2DayFragment forecastTown2DayFragment;
    public ForecastTownOneWeekChartFragment forecastTownOneWeekChartFragment;
    public ForecastTown1WeekFragment forecastTown1WeekFragment;
    public AirQualityLastGaugeFragment airQualityLastGaugeFragment;
    public AirQualityLastBlockFragment airQualityLastBlockFragment;
    public UviLastGaugeFragment uviLastGaugeFragment;
    public UviLastBlockFragment uviLastBlockFragment;
    public ErmiLastGaugeFragment ermiLastGaugeFragment;
    public ErmiLastBlockFragment ermiLastBlockFragment;
    public ForecastCityWeatherAssistantFragment cityWeatherAssistantFragment;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before onCreateView, because refreshHomeItems needs it for resources and for
        // building views.
        context = attachedContext;


        if(savedInstanceState != null) {
            savedInstanceState.toString();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the layout params of the XML root are not applied.
        View v = rootView = inflater.inflate(LayoutIds.fragment_home, null);

        itemContainer = (LinearLayout) v.findViewById(ViewIds.layout_home_item_container);

        townNowWeatherFragment = (TownNowWeatherFragment) getChildFragmentManager().A(ViewIds.fragment_town_now_weather);

        scrollView = (NotifyScrollView) v.findViewById(ViewIds.scrollview_content);
        scrollView.setOnScrollChangedListener(new ScrollChangedListener(7));

        // Runs after itemContainer is looked up, because the rebuild adds views to it.
        refreshHomeItems();

        bindScrollView(scrollView, new ApiResponseHandler(25, this));


        final AppCompatButton selectHomeInfosButton = (AppCompatButton) v.findViewById(ViewIds.selectHomeInfosButton);
        if(selectHomeInfosButton != null) {
            selectHomeInfosButton.setOnClickListener(new ClickHandler(11, this));
        }
        selectTownText = (TextView) v.findViewById(ViewIds.select_a_town);
        // Hidden until something else makes it visible.
        selectTownText.setVisibility(View.GONE);


        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The home item list is rebuilt only when another screen has raised IS_HOME_ITEM_CHANGE. A
        // missing key reads as FALSE.
        final Book book = Paper.book();
        final Boolean isHomeItemsChanged = book.read("IS_HOME_ITEM_CHANGE", Boolean.FALSE);
        if(isHomeItemsChanged != null ? isHomeItemsChanged.booleanValue() : false) {
            refreshHomeItems();
            // Cleared after the rebuild so each change triggers exactly one rebuild.
            Paper.book().write("IS_HOME_ITEM_CHANGE", Boolean.FALSE);
        }

        // rootView is null until onCreateView has run. In that case no date text is built and
        // dateInfoBuilder keeps its previous value, which may be null.
        if (rootView != null) {
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Index 0 is a placeholder because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7
                // (Saturday).
                String[] weekdays = new String[]{"", "日", "一", "二", "三", "四", "五", "六"};
                int weekday = cal.get(Calendar.DAY_OF_WEEK);
                // Rebuilt from scratch on every resume, so stale lunar or term text never lingers.
                dateInfoBuilder = new StringBuilder();
                final String todayString = sdf.format(date) + " 星期" + weekdays[weekday];
                dateInfoBuilder.append(todayString);
                final TextView todayTextView = (TextView) rootView.findViewById(ViewIds.date_today);
                if(todayTextView != null) {
                    todayTextView.setText(todayString);
                }

                final LunarCalendar lunarCalendar = new LunarCalendar();
                String jiachi = "";
                lunarCalendar.yearText = "";
                lunarCalendar.monthText = "";
                lunarCalendar.dayText = "";
                final long millis = (date == null ? new Date() : date).getTime();
                lunarCalendar.calendar = Calendar.getInstance();
                lunarCalendar.calendar.setTimeInMillis(millis);

                // days passed since 1900-01-31, the first day of lunar year 1900
                long offset = (millis - new GregorianCalendar(1900, 0, 31).getTimeInMillis()) / 86400000L;
                lunarCalendar.lunarYear = 1900;
                int daysInYear = LunarCalendar.daysInLunarYear(1900);
                int lunarYear;
                while (true) {
                    lunarYear = lunarCalendar.lunarYear;
                    if (lunarYear >= 2100) {
                        break;
                    }
                    long yearDays = daysInYear;
                    if (offset < yearDays) {
                        break;
                    }
                    offset -= yearDays;
                    lunarCalendar.lunarYear = lunarYear + 1;
                    daysInYear = LunarCalendar.daysInLunarYear(lunarCalendar.lunarYear);
                }

                // leap month of the year, 0 when there is none
                int leapMonth = LunarCalendar.lunarInfo[lunarYear - 1900] & 0xf;
                // A low nibble of 15 is also treated as "no leap month", the same as 0.
                if (leapMonth == 15) {
                    leapMonth = 0;
                }
                int month = 1;
                boolean leapPassed = false;
                boolean inLeapMonth = false;
                // Consumes lunar months starting at month 1 until offset falls inside one. An
                // offset of 0 at entry means day 1 of month 1. The loop never moves past month 12.
                while (month < 13 && offset > 0L) {
                    int monthDays;
                    // True only for the single pass right after the regular month that shares the
                    // leap number. That pass measures the leap month and then clears inLeapMonth.
                    if (leapPassed && inLeapMonth) {
                        final int year = lunarCalendar.lunarYear;
                        final int[] info = LunarCalendar.lunarInfo;
                        int leap = info[year - 1900] & 0xf;
                        if (leap == 15) {
                            leap = 0;
                        }
                        if (leap > 0) {
                            monthDays = (info[year - 1899] & 0xf) == 15 ? 30 : 29;
                        } else {
                            monthDays = 0;
                        }
                        inLeapMonth = false;
                    } else {
                        final int year = lunarCalendar.lunarYear;
                        // Month bit is 65536 >> month, so month 1 tests 0x8000 and month 12 tests
                        // 0x10. A set bit gives 30 days, a clear bit 29.
                        monthDays = (LunarCalendar.lunarInfo[year - 1900] & (65536 >> month)) != 0 ? 30 : 29;
                    }
                    long currentMonthDays = monthDays;
                    if (offset < currentMonthDays) {
                        break;
                    }
                    offset -= currentMonthDays;
                    // the leap month follows the regular month with the same number
                    if (leapMonth == month && !leapPassed) {
                        leapPassed = true;
                        inLeapMonth = true;
                        // continue skips month++, so the next pass measures the leap month under
                        // the same month number.
                        continue;
                    }
                    month++;
                }
                lunarCalendar.lunarMonth = month;
                // Leap only when the walk stopped inside the leap month. Then leapPassed is set
                // and month still equals leapMonth. Once the leap month has been consumed, month
                // has moved on and this is false.
                lunarCalendar.isLeapMonth = month == leapMonth && leapPassed;
                // Converts the zero-based offset to a one-based day, e.g. offset 14 gives day 15.
                lunarCalendar.lunarDay = (int) offset + 1;
                lunarCalendar.solarYear = lunarCalendar.calendar.get(Calendar.YEAR);
                lunarCalendar.solarMonth = lunarCalendar.calendar.get(Calendar.MONTH);
                lunarCalendar.solarDay = lunarCalendar.calendar.get(Calendar.DAY_OF_MONTH);
                LunarCalendar.getTermDay(lunarCalendar.solarYear, 2);
                final int solarMonth = lunarCalendar.solarMonth;
                LunarCalendar.getTermDay(lunarCalendar.solarYear, solarMonth * 2);
                final int solarDay = lunarCalendar.solarDay;
                LunarCalendar.computeDayIndex(lunarCalendar.solarYear, lunarCalendar.solarMonth, solarDay, 0, 0);

                // Worked example: lunar year 2024 gives cycleIndex 160, stem index 160 % 10 = 0
                // and branch index 160 % 12 = 4.
                final int cycleIndex = lunarCalendar.lunarYear - 1864;
                final String ganZhiYear = LunarCalendar.heavenlyStems[cycleIndex % 10] + LunarCalendar.earthlyBranches[cycleIndex % 12];
                // Worked example: lunar year 2024 gives (2024 - 4) % 12 = 4.
                final String zodiac = LunarCalendar.zodiacAnimals[(lunarCalendar.lunarYear - 4) % 12];
                final StringBuilder monthBuilder = new StringBuilder().append(lunarCalendar.isLeapMonth ? "閏" : "");
                final int lunarMonth = lunarCalendar.lunarMonth;
                final String[] prefixes = LunarCalendar.numberPrefixes;
                String monthName;
                // Month naming: month 1 uses prefixes[4]. Months 10 to 12 start with prefixes[1].
                // A units digit of 0 adds nothing, so month 10 is prefixes[1] alone and month 12
                // is prefixes[1] + chineseNumbers[2]. Months 2 to 9 are chineseNumbers[month].
                if (lunarMonth == 1) {
                    monthName = prefixes[4];
                } else {
                    String tens;
                    if (lunarMonth > 9) {
                        tens = "" + prefixes[1];
                    } else {
                        tens = "";
                    }
                    final int units = lunarMonth % 10;
                    monthName = units > 0 ? DebugReportBuilder.builderOf(tens).append(LunarCalendar.chineseNumbers[units]).toString() : tens;
                }
                final String monthString = monthBuilder.append(monthName).toString();
                final int lunarDay = lunarCalendar.lunarDay;
                String dayName;
                // Day naming, for days 1 to 30 only. Days 1 to 10 start with prefixes[0], later
                // days start with prefixes[day / 10]. A units digit of 0 is written as
                // prefixes[1]. Examples: day 5 is prefixes[0] + chineseNumbers[5], day 10 is
                // prefixes[0] + prefixes[1], day 20 is prefixes[2] + prefixes[1], day 23 is
                // prefixes[2] + chineseNumbers[3].
                if (lunarDay >= 1 && lunarDay <= 30) {
                    final int tensDigit = lunarDay / 10;
                    final int unitsDigit = lunarDay % 10;
                    final String tensName = prefixes[tensDigit];
                    final String unitsName = LunarCalendar.chineseNumbers[unitsDigit];
                    dayName = DebugReportBuilder.concat(lunarDay < 11 ? prefixes[0] : tensName, unitsDigit == 0 ? prefixes[1] : unitsName);
                } else {
                    dayName = "";
                }
                // Result shape: year stem and branch, the zodiac in parentheses, then the month
                // name and the day name with their separators.
                final String lunarDateString = DebugReportBuilder.appendAll(new StringBuilder().append(ganZhiYear).append("(").append(zodiac).append(")年 ").append(monthString),
                        "月 ", dayName);
                // dateInfoBuilder collects the solar date, the lunar date and any term name.
                // showSpecialDateEvents searches this text for event keywords.
                dateInfoBuilder.append(lunarDateString);
                final TextView lunarDateTextView = (TextView) rootView.findViewById(ViewIds.date_lunar);
                if(lunarDateTextView != null) {
                    lunarDateTextView.setText(lunarDateString);
                }

                // solar term of today, if today is one
                final Date termToday = cal.getTime();
                final Calendar termCalendar = Calendar.getInstance();
                termCalendar.setTime(termToday);
                final int termYear = termCalendar.get(Calendar.YEAR);
                final int termMonthIndex = termCalendar.get(Calendar.MONTH);
                final int termMonth = termMonthIndex + 1;
                final int termDayOfMonth = termCalendar.get(Calendar.DAY_OF_MONTH);
                Date[] termDates = null;
                int[] termDays;
                // The packed table only covers 1901 to 2050. Outside that range termDays is null
                // and no term name is shown.
                if (termYear >= 1901 && termYear <= 2050 && termMonth >= 1 && termMonth <= 12) {
                    termDays = new int[2];
                    final int packedTermDays = SolarTerms.termDayTable[(termYear - 1901) * 12 + termMonthIndex];
                    // Each entry packs two day numbers. The high nibble counts down from 15 and
                    // the low nibble counts up from 15. Example: a packed value of 70 gives 15 - 4
                    // = 11 and 6 + 15 = 21.
                    termDays[0] = 15 - (packedTermDays >> 4);
                    termDays[1] = (packedTermDays & 0xf) + 15;
                } else {
                    termDays = null;
                }
                if (termDays != null && termDays.length >= 2) {
                    final Date[] parsedTermDates = new Date[2];
                    final DateFormat termFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // The parts are not zero-padded, e.g. "2024-3-5". SimpleDateFormat ignores
                        // the letter count for numeric fields when parsing, so these strings are
                        // accepted.
                        parsedTermDates[0] = termFormat.parse(termYear + "-" + termMonth + "-" + termDays[0]);
                        parsedTermDates[1] = termFormat.parse(termYear + "-" + termMonth + "-" + termDays[1]);
                        termDates = parsedTermDates;
                    } catch (ParseException e) {
                    }
                }
                if (termDates != null) {
                    final Calendar termDateCalendar = Calendar.getInstance();
                    // Finds which of the month's two term days is today. The result is 0 or 1, or
                    // -1 when neither matches.
                    int termIndex = 0;
                    while (true) {
                        if (termIndex >= 2 || termIndex >= termDates.length) {
                            termIndex = -1;
                            break;
                        }
                        termDateCalendar.setTime(termDates[termIndex]);
                        final int year = termDateCalendar.get(Calendar.YEAR);
                        final int monthOfYear = termDateCalendar.get(Calendar.MONTH) + 1;
                        final int dayOfMonth = termDateCalendar.get(Calendar.DAY_OF_MONTH);
                        if (year == termYear && monthOfYear == termMonth && dayOfMonth == termDayOfMonth) {
                            break;
                        }
                        termIndex++;
                    }
                    if (termIndex >= 0) {
                        // Two names per month. For example, month index 2 with the second term day
                        // uses termNames[5].
                        jiachi = SolarTerms.termNames[termMonthIndex * 2 + termIndex];
                    }
                }
                // jiachi is empty on a non-term day, so this append then changes nothing.
                dateInfoBuilder.append(jiachi);

                final TextView lunarJaichiTextView = (TextView) rootView.findViewById(ViewIds.date_jaichi);
                if(lunarJaichiTextView != null) {
                    lunarJaichiTextView.setText(jiachi);
                }

                // A new thread is started on every resume.
                Thread thread = new Thread(new TaskRunnable(this, lunarCalendar, rootView, 3, false));
                thread.start();


                // Must run after dateInfoBuilder is complete, because keyword matching reads it.
                final List<DateEvent> dateEventList = AppPrefs.getDateEvents();
                showSpecialDateEvents(dateEventList);

         }


    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so events only arrive between start and stop.
        EventBusHolder.getDefault().register(this);

    }

    @Override
    public final void onStop() {
        EventBusHolder.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(final BottombarVisiblityChangedEvent event) {
        if(event == null) {
            return;
        }
        final int bottomVisibility = event.state;
        // State 2 shows the scroll view's controls and state 3 hides them. Any other state is
        // ignored.
        if (bottomVisibility == 2) {
            scrollView.setControlsVisible(true);
        } else if (bottomVisibility == 3) {
            scrollView.setControlsVisible(false);
        }



    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BackgroundImageEvent event) {
        Objects.toString(event);
        if(event == null) {
            return;
        }
        final BackgroundImageItem backgroundImageItem = event.backgroundImageItem;
        Objects.toString(backgroundImageItem);
        if(backgroundImageItem == null) {
            return;
        }


        // Any exception, including a null rootView, is swallowed, and the title is left as it was.
        try {
            final TextView backgroundImageTitle = (TextView) rootView.findViewById(ViewIds.backgroundImageTitle);
            if (backgroundImageTitle != null) {
                if (backgroundImageItem.getTitle() != null) {
                    backgroundImageTitle.setText(Html.fromHtml(backgroundImageItem.getTitle()));
                    backgroundImageTitle.setVisibility(View.VISIBLE);
                } else {
                    // A null title hides the view. The style steps below still run.
                    backgroundImageTitle.setVisibility(View.GONE);
                }
                // A colour string that Color.parseColor rejects throws here and skips the
                // remaining style steps. The click listener below is still set.
                try {
                    if (backgroundImageItem.getTextColor() != null) {
                        backgroundImageTitle.setTextColor(Color.parseColor(backgroundImageItem.getTextColor()));
                    }
                    if (backgroundImageItem.getBackgroundColor() != null) {
                        backgroundImageTitle.setBackgroundColor(Color.parseColor(backgroundImageItem.getBackgroundColor()));
                    }
                    if (backgroundImageItem.getTextSize() > 0) {
                        // This setTextSize overload takes sp units.
                        backgroundImageTitle.setTextSize(backgroundImageItem.getTextSize());
                    }
                } catch (Exception | Error e) {

                }
                // Only a titled item becomes clickable. A listener from an earlier event stays
                // when the title is null.
                if(backgroundImageItem.getTitle() != null) {
                    backgroundImageTitle.setOnClickListener(new IntentClickListener(this, backgroundImageItem, 2));
                }
            }
        } catch (Exception | Error e) {

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final DateEventsEvent event) {
        Objects.toString(event);
        if(event == null) {
            return;
        }
        final List<DateEvent> dateEventList = event.dateEvents;
        showSpecialDateEvents(dateEventList);
    }

    /**
     * Requests fresh data for every home fragment that currently exists. Forecast items use the
     * town id, the city assistant uses the city id, and the air quality, UVI and ERMI items use
     * the coordinates.
     */
    public final void updateTownInfo(TownInfo item) {
        Objects.toString(item);
        // Stored before the readiness check, so the town is kept even when loading is deferred
        // through needsUpdate.
        this.townInfo = item;
        if(!isViewReady) {
            needsUpdate = true;
            return;
        }
        // A null town is still stored above, but no request is made.
        if(item == null) return;

        final String cityId = item.cityId;
        final String townId = item.townId;

        //当前位置天气状况
        final TownNowWeatherFragment nowWeatherFragment = townNowWeatherFragment;
        // Skipped when the fragment is absent or the town has no townId. No request is made when
        // isUnavailable is set.
        if(nowWeatherFragment != null && townId != null) {
            final EarthquakeApiRequest request = new EarthquakeApiRequest(nowWeatherFragment.attachedContext, "http://weather-cdn.example/");
            if(!request.isUnavailable) {
                request.requestTownNowWeather(townId, new TownWeatherCallback(19, nowWeatherFragment));
            }
        }
        getChildFragmentManager();

        //预测3小时图表
        final ForecastTownPre3HourChartFragment pre3HourChartFragment = forecastTownPre3HourChartFragment;
        if(pre3HourChartFragment != null && townId != null) {
            final EarthquakeApiRequest request = new EarthquakeApiRequest(pre3HourChartFragment.attachedContext, "http://weather-cdn.example/");
            if(!request.isUnavailable) {
                request.requestTownForecast2Day(townId, new GoogleMapWrapper(24, pre3HourChartFragment));
            }
        }

        final ForecastTown2DayFragment twoDayFragment = forecastTown2DayFragment;
        if(twoDayFragment != null && townId != null) {
            final EarthquakeApiRequest request = new EarthquakeApiRequest(twoDayFragment.attachedContext, "http://weather-cdn.example/");
            if(!request.isUnavailable) {
                request.requestTownForecast2Day(townId, new ItemClickListener(22, twoDayFragment));
            }
        }

        //预测未来一周天气折线图
        final ForecastTownOneWeekChartFragment oneWeekChartFragment = forecastTownOneWeekChartFragment;
        if(oneWeekChartFragment != null && townId != null) {
            final EarthquakeApiRequest request = new EarthquakeApiRequest(oneWeekChartFragment.attachedContext, "http://weather-cdn.example/");
            if(!request.isUnavailable) {
                request.requestTownForecastWeek(townId, new MapReadyListener(23, oneWeekChartFragment));
            }
        }

        //预测未来一周天气
        final ForecastTown1WeekFragment oneWeekFragment = forecastTown1WeekFragment;
        if(oneWeekFragment != null && townId != null) {
            final EarthquakeApiRequest request = new EarthquakeApiRequest(oneWeekFragment.attachedContext, "http://weather-cdn.example/");
            if(!request.isUnavailable) {
                request.requestTownForecastWeek(townId, new ApiResponseHandler(21, oneWeekFragment));
            }
        }

        //城市天气助手
        if(cityWeatherAssistantFragment != null) {
            cityWeatherAssistantFragment.loadWeatherAssistant(cityId);
        }


        // Every LatLngCallback below takes y before x. The last argument differs per fragment.
        final double y = item.y;
        final double x = item.x;

        if(airQualityLastBlockFragment != null) {
            new EarthquakeApiRequest(airQualityLastBlockFragment.attachedContext, "http://weather-cdn.example/")
                    .requestAirQuality(new LatLngCallback(airQualityLastBlockFragment, y, x, 0));
        }
        if(airQualityLastGaugeFragment != null) {
            new EarthquakeApiRequest(airQualityLastGaugeFragment.attachedContext, "http://weather-cdn.example/")
                    .requestAirQuality(new LatLngCallback(airQualityLastGaugeFragment, y, x, 1));
        }

        if(uviLastBlockFragment != null) {
            // Uses the fragment's own apiRequest and has no isUnavailable check. The same applies
            // to the ERMI fragments below.
            uviLastBlockFragment.apiRequest.requestUvi(new LatLngCallback(uviLastBlockFragment, y, x, 4));
        }
        if(uviLastGaugeFragment != null) {
            new EarthquakeApiRequest(uviLastGaugeFragment.attachedContext, "http://weather-cdn.example/")
                    .requestUvi(new LatLngCallback(uviLastGaugeFragment, y, x, 5));
        }

        if(ermiLastBlockFragment != null) {
            ermiLastBlockFragment.apiRequest.requestErmi(new LatLngCallback(ermiLastBlockFragment, y, x, 2));
        }

        if(ermiLastGaugeFragment != null) {
            ermiLastGaugeFragment.apiRequest.requestErmi(new LatLngCallback(ermiLastGaugeFragment, y, x, 3));
        }

    }

    /**
     * Rebuilds the child fragments from the stored item list. A first transaction handles the old
     * fragments. Then the container views are rebuilt, and a second transaction adds one new
     * fragment per enabled item, in list order.
     */
    public final void refreshHomeItems() {
        final FragmentManager parentFragment = getChildFragmentManager();
        if(parentFragment == null) {
            return;
        }
        ArrayList<HomeFragmentItem> homeItemList = AppPrefs.getHomeItems();

        // When nothing is stored, a default list of all eleven item types is built. If context is
        // still null at that point, nothing is shown.
        if(homeItemList == null) {
           if(context == null) {
               return;
           }
           AppPrefs.getHomeItems();
           final ArrayList<HomeFragmentItem> homeFragmentItems = new ArrayList<>();
           int id;

           final Resources resources = context.getResources();



           String title = resources.getString(StringIds.fragment_title_forecastTownPre3HourChart);
           id = ViewIds.fragment_id_forecastTownPre3HourChart;

           HomeFragmentItem homeFragmentItem = new HomeFragmentItem("ForecastTownPre3HourChart", title, id, 450, 100, true);
           homeFragmentItems.add(homeFragmentItem);
           title = resources.getString(StringIds.fragment_title_forecastTown2Day);
           id = ViewIds.fragment_id_forecastTown2Day;
           homeFragmentItem = new HomeFragmentItem("ForecastTown2Day", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, false);
           homeFragmentItems.add(homeFragmentItem);

           title = resources.getString(StringIds.fragment_title_forecastTownOneWeekChartFragment);
           id = ViewIds.fragment_id_forecastTownOneWeekChartFragment;
           homeFragmentItem = new HomeFragmentItem("ForecastTownOneWeekChart", title, id, 550, 100, true);
           homeFragmentItems.add(homeFragmentItem);
           title = resources.getString(StringIds.fragment_title_forecastTown1Week);
           id = ViewIds.fragment_id_forecastTown1WeekFragment;
           homeFragmentItem = new HomeFragmentItem("ForecastTown1Week", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, false);
           homeFragmentItems.add(homeFragmentItem);

           title = resources.getString(StringIds.fragment_title_airQualityLastGaugeFragment);
           id = ViewIds.fragment_id_airQualityLastGaugeFragment;
           homeFragmentItem = new HomeFragmentItem("AirQualityLastGauge", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, true);
           homeFragmentItems.add(homeFragmentItem);
           title = resources.getString(StringIds.fragment_title_airQualityLastBlockFragment);
           id = ViewIds.fragment_id_airQualityLastBlockFragment;
           homeFragmentItem = new HomeFragmentItem("AirQualityLastBlock", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, false);
           homeFragmentItems.add(homeFragmentItem);

           title = resources.getString(StringIds.fragment_title_uviLastGaugeFragment);
           id = ViewIds.fragment_id_uviLastGaugeFragment;
           homeFragmentItem = new HomeFragmentItem("UVILastGauge", title, id, 400, 100, true);
           homeFragmentItems.add(homeFragmentItem);
           title = resources.getString(StringIds.fragment_title_uviLastBlockFragment);
           id = ViewIds.fragment_id_uviLastBlockFragment;
           homeFragmentItem = new HomeFragmentItem("UVILastBlock", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, false);
           homeFragmentItems.add(homeFragmentItem);

           title = resources.getString(StringIds.fragment_title_ermiLastGaugeFragment);
           id = ViewIds.fragment_id_ermiLastGaugeFragment;
           homeFragmentItem = new HomeFragmentItem("ERMILastGauge", title, id, 400, 100, true);
           homeFragmentItems.add(homeFragmentItem);
           title = resources.getString(StringIds.fragment_title_ermiLastBlockFragment);
           id = ViewIds.fragment_id_ermiLastBlockFragment;
           homeFragmentItem = new HomeFragmentItem("ERMILastBlock", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, false);
           homeFragmentItems.add(homeFragmentItem);

           title = resources.getString(StringIds.fragment_title_cityWeatherAssistantFragment);
           id = ViewIds.fragment_id_forecastCityWeatherAssistantFragment;
           homeFragmentItem = new HomeFragmentItem("ForecastCityWeatherAssistant", title, id, ViewGroup.LayoutParams.WRAP_CONTENT, 100, true);
           homeFragmentItems.add(homeFragmentItem);


           // Saved so later calls read this list instead of rebuilding the defaults.
           AppPrefs.saveHomeItems(homeFragmentItems);

           homeItemList = homeFragmentItems;
        }
        if(homeItemList == null) {
            return;
        }

        try {
            parentFragment.D();
            final FragmentHost host = parentFragment.t;
            if(host != null) {
                host.context.getClassLoader();
            }
            new ArrayList<>();

            // First transaction: the old fragments.
            BackStackRecord fragmentTransaction = new BackStackRecord(parentFragment);



            // Each listed type's current fragment goes into the first transaction, and its field
            // is cleared. A type that the second loop skips, because it is disabled, therefore
            // stays null, and updateTownInfo skips it. Types absent from the list keep their
            // field.
            for(int i = 0; i < homeItemList.size(); i++) {
                final HomeFragmentItem item = homeItemList.get(i);
                if(item == null) continue;
                if(item.type == null) continue;
                switch (item.type) {
                    case "ForecastTownPre3HourChart": {
                        final ForecastTownPre3HourChartFragment f = forecastTownPre3HourChartFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        forecastTownPre3HourChartFragment = null;
                        continue;
                    }
                    case "ForecastTown2Day": {
                        final ForecastTown2DayFragment f = forecastTown2DayFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        forecastTown2DayFragment = null;
                        continue;
                    }
                    case "ForecastTownOneWeekChart": {
                        final ForecastTownOneWeekChartFragment f = forecastTownOneWeekChartFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        forecastTownOneWeekChartFragment = null;
                        continue;
                    }
                    case "ForecastTown1Week": {
                        final ForecastTown1WeekFragment f = forecastTown1WeekFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        forecastTown1WeekFragment = null;
                        continue;
                    }

                    case "AirQualityLastGauge": {
                        final AirQualityLastGaugeFragment f = airQualityLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        airQualityLastGaugeFragment = null;
                        continue;
                    }

                    case "AirQualityLastBlock": {
                        final AirQualityLastBlockFragment f = airQualityLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        airQualityLastBlockFragment = null;
                        continue;
                    }

                    case "UVILastGauge": {
                        final UviLastGaugeFragment f = uviLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        uviLastGaugeFragment = null;
                        continue;
                    }

                    case "UVILastBlock": {
                        final UviLastBlockFragment f = uviLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        uviLastBlockFragment = null;
                        continue;
                    }

                    case "ERMILastGauge": {
                        final ErmiLastGaugeFragment f = ermiLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        ermiLastGaugeFragment = null;
                        continue;
                    }

                    case "ERMILastBlock": {
                        final ErmiLastBlockFragment f = ermiLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        ermiLastBlockFragment = null;
                        continue;
                    }

                    case "ForecastCityWeatherAssistant": {
                        final ForecastCityWeatherAssistantFragment f = cityWeatherAssistantFragment;
                        if (f != null) {
                            fragmentTransaction.i(f);
                        }
                        cityWeatherAssistantFragment = null;
                        continue;
                    }
                }
            }

            fragmentTransaction.g(false);
            // Emptied so the second loop finds no wrappers and creates fresh ones. If anything
            // above throws, this is skipped, and the old wrappers with matching ids are reused
            // below.
            itemContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Second transaction: the new fragments.
        BackStackRecord fragmentTransaction = new BackStackRecord(parentFragment);
        for(int i = 0; i < homeItemList.size(); i++) {
            // Each item gets its own try, so a null or bad item is logged and the rest still load.
            try {

                final HomeFragmentItem item = homeItemList.get(i);
                // Disabled items get neither a wrapper nor a fragment.
                if(!item.enabled) {
                    continue;
                }
                final String type = item.type;
                if(type == null) {
                    continue;
                }
                final int layoutViewId = item.layoutViewId;
                // Reuses a wrapper already holding this id. That only happens when the removal
                // step above failed.
                View layoutView = itemContainer.findViewById(layoutViewId);

                if(layoutView == null) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    final TextView titleView = new TextView(context);

                    LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // The margin and padding values are raw pixels, not dp.
                    titleViewParams.topMargin = 300;

                    titleView.setPadding(50, 50, 50, 50);
                    titleView.setBackgroundColor(Color.parseColor("#77000000"));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    titleView.setText(item.title);
                    layout.addView(titleView, titleViewParams);


                    final FrameLayout frameLayout = new FrameLayout(context);
                    // item.height is in dp. For example, 450 at a display density of 2.0 gives 900
                    // px.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) item.height, context.getResources().getDisplayMetrics())
                    );
                    // The frame takes layoutViewId so the fragment below is placed in it. Ids must
                    // be unique across items, or findViewById would return an earlier item's
                    // wrapper.
                    frameLayout.setId(item.layoutViewId);
                    layout.addView(frameLayout, params);

                    itemContainer.addView(layout);

                }

                // An unrecognised type still gets its titled wrapper but no fragment. The type
                // strings must match those in the default list and in the first loop.
                switch (type) {
                    case "ForecastTownPre3HourChart": {
                        final ForecastTownPre3HourChartFragment f = new ForecastTownPre3HourChartFragment();
                        forecastTownPre3HourChartFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                    case "ForecastTown2Day": {
                        final ForecastTown2DayFragment f = new ForecastTown2DayFragment();
                        forecastTown2DayFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                    case "ForecastTownOneWeekChart": {
                        final ForecastTownOneWeekChartFragment f = new ForecastTownOneWeekChartFragment();
                        forecastTownOneWeekChartFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                    case "ForecastTown1Week": {
                        final ForecastTown1WeekFragment f = new ForecastTown1WeekFragment();
                        forecastTown1WeekFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                    case "AirQualityLastGauge": {
                        final AirQualityLastGaugeFragment f = new AirQualityLastGaugeFragment();
                        airQualityLastGaugeFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                    case "AirQualityLastBlock": {
                        final AirQualityLastBlockFragment f = new AirQualityLastBlockFragment();
                        airQualityLastBlockFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }

                    case "UVILastGauge": {
                        final UviLastGaugeFragment f = new UviLastGaugeFragment();
                        uviLastGaugeFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }

                    case "UVILastBlock": {
                        final UviLastBlockFragment f = new UviLastBlockFragment();
                        uviLastBlockFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }

                    case "ERMILastGauge": {
                        final ErmiLastGaugeFragment f = new ErmiLastGaugeFragment();
                        ermiLastGaugeFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }

                    case "ERMILastBlock": {
                        final ErmiLastBlockFragment f = new ErmiLastBlockFragment();
                        ermiLastBlockFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }

                    case "ForecastCityWeatherAssistant": {
                        final ForecastCityWeatherAssistantFragment f = new ForecastCityWeatherAssistantFragment();
                        cityWeatherAssistantFragment = f;
                        fragmentTransaction.d(f, layoutViewId);
                        continue;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        fragmentTransaction.g(false);

    }

    /**
     * Shows the first event that is inside its time window and whose keyword occurs in
     * dateInfoBuilder. A null list leaves the current text untouched.
     */
    public final void showSpecialDateEvents(final List<DateEvent> dateEventList) {
        Objects.toString(dateEventList);
        if(dateEventList == null) {
            return;
        }

        try {
            final TextView textView = (TextView) rootView.findViewById(ViewIds.speacial_date_event);
            if (textView == null) {
                return;
            }
            // Cleared first, so an empty list or no match leaves the view blank.
            textView.setText("");
            long now = System.currentTimeMillis();
            for (final DateEvent dateEvent : dateEventList) {
                if (dateEvent == null) continue;
                if (dateEvent.getKeyword() == null) continue;
                // Ad events are skipped unless AdConsent allows them.
                if(dateEvent.isAd() && false == AdConsent.isAllowed()) continue;
                // Before onResume has built dateInfoBuilder, it is null. The resulting exception
                // ends in the outer catch with the text already cleared.
                final String dateInfoString = dateInfoBuilder.toString();
                final boolean isTimeOK = EewPrefs.isNowInRange(dateEvent.getStart(), dateEvent.getEnd());
                boolean isContentKeywordExist = false;
                if(dateInfoString != null && dateInfoString.indexOf(dateEvent.getKeyword()) >= 0) {
                    isContentKeywordExist = true;
                } else {
                    isContentKeywordExist = false;
                }
                if (isTimeOK && isContentKeywordExist) {
                    textView.setText(Html.fromHtml(dateEvent.getTitle()));
                    try {
                        if (dateEvent.getTextColor() != null) {
                            textView.setTextColor(Color.parseColor(dateEvent.getTextColor()));
                        }
                        if (dateEvent.getBackgroundColor() != null) {
                            textView.setBackgroundColor(Color.parseColor(dateEvent.getBackgroundColor()));
                        }
                        if(dateEvent.getTextSize() > 0) {
                            textView.setTextSize(dateEvent.getTextSize());
                        }
                    } catch (Exception | Error e) {

                    }
                    if(dateEvent.getIntent() != null) {
                        textView.setOnClickListener(new IntentClickListener(this, dateEvent, 1));
                    }

                    // The first match wins, and later events are not checked.
                    break;
                } else {
                    // Clears text that an earlier event may have set, so only a matching event
                    // leaves text behind.
                    textView.setText("");
                }
            }

         } catch (Error | Exception e) {
        }
    }


}
