/*
 * Builds the home screen: a scrolling column of weather cards, each one a child fragment, under a
 * header showing today's Gregorian date, lunar date, solar term and festival. refreshHomeItems
 * reads the saved card list, or writes a default list when none is saved. It then removes the
 * current card fragments and adds a new one for each enabled entry, inside a frame it builds for
 * that entry. updateTownInfo passes a town's ids and coordinates to the now-weather panel and to
 * each card field that is not null. onResume rebuilds the cards when a saved flag asks for it, and
 * recomputes the header, whose combined text is searched for the keywords of configured date
 * events. EventBus handlers, active between onStart and onStop, change the scroll controls, the
 * background title and the date-event banner on the main thread.
 */
package com.drameto.weatherhome;

import BriveVo.AdRuntime;
import BriveVo.AppPrefs;
import BriveVo.AppUtil;
import BriveVo.BackgroundImageEvent;
import BriveVo.BottombarVisiblityChangedEvent;
import BriveVo.ClickHandler;
import BriveVo.DateEventsEvent;
import BriveVo.EewPrefs;
import BriveVo.IntentClickListener;
import BriveVo.LayoutIds;
import BriveVo.LunarCalendar;
import BriveVo.ScrollChangedListener;
import BriveVo.StringIds;
import BriveVo.TownWeatherEvent;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.drameto.common.model.RemoteConfig.DateEvent;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.app.BaseFragment;
import com.drameto.common.model.home.HomeFragmentItem;
import com.drameto.common.Config;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTownNowWeatherListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;
import com.drameto.weathercitytown.city.ForecastCityWeatherAssistantFragment;
import com.drameto.weathercitytown.town.ForecastTown1WeekFragment;
import com.drameto.weathercitytown.town.ForecastTown2DayFragment;
import com.drameto.weathercitytown.town.ForecastTownOneWeekChartFragment;
import com.drameto.weathercitytown.town.ForecastTownPre3HourChartFragment;
import com.drameto.weathercitytown.town.TownNowWeatherFragment;
import com.drameto.weatherobserve.airquality.AirQualityLastBlockFragment;
import com.drameto.weatherobserve.airquality.AirQualityLastGaugeFragment;
import com.drameto.weatherobserve.ermi.ERMILastBlockFragment;
import com.drameto.weatherobserve.ermi.ERMILastGaugeFragment;
import com.drameto.weatherobserve.uvi.UVILastBlockFragment;
import com.drameto.weatherobserve.uvi.UVILastGaugeFragment;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    public static final int FIRST_INDEX = 0;
    public View rootView;
    public Context context;
    public LinearLayout itemContainer;
    public NotifyScrollView scrollView;
    /**
     * Looked up from the inflated layout in onCreateView instead of being created by
     * refreshHomeItems, so rebuilding the cards never replaces it.
     */
    public TownNowWeatherFragment townNowWeatherFragment;
    public ForecastTownPre3HourChartFragment forecastTownPre3HourChartFragment;
    /**
     * Holds today's date line, lunar date and solar term joined with no separators. It is rebuilt
     * on each resume, and showSpecialDateEvents searches it for each event's keyword.
     */
    public StringBuilder dateInfoBuilder;
    public TextView selectTownText;
    /** "Back to my location", shown by the main screen while a town chosen by hand is shown. */
    public View btnLoToHome;
    /**
     * The last town passed to updateTownInfo. It is kept even when the layout is not ready, so the
     * global-layout callback in onCreateView can load it later.
     */
    public TownInfo townInfo;


    /**
     * Each card field is null whenever its card is not on screen. refreshHomeItems nulls every
     * listed type before it re-adds the enabled ones, and updateTownInfo skips any field that is
     * null.
     */
    public ForecastTown2DayFragment forecastTown2DayFragment;
    public ForecastTownOneWeekChartFragment forecastTownOneWeekChartFragment;
    public ForecastTown1WeekFragment forecastTown1WeekFragment;
    public AirQualityLastGaugeFragment airQualityLastGaugeFragment;
    public AirQualityLastBlockFragment airQualityLastBlockFragment;
    public UVILastGaugeFragment uviLastGaugeFragment;
    public UVILastBlockFragment uviLastBlockFragment;
    public ERMILastGaugeFragment ermiLastGaugeFragment;
    public ERMILastBlockFragment ermiLastBlockFragment;
    public ForecastCityWeatherAssistantFragment cityWeatherAssistantFragment;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached for refreshHomeItems, which needs it to read default titles and to build each
        // card's title and frame views.
        context = getContext();


        if(savedInstanceState != null) {
            savedInstanceState.toString();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent. The same view is kept in rootView so that onResume and the
        // event handlers can look up header views later.
        View v = rootView = inflater.inflate(LayoutIds.fragment_home, null);

        itemContainer = (LinearLayout) v.findViewById(ViewIds.layout_home_item_container);

        // Found through the child fragment manager, so the now-weather panel has to be part of the
        // fragment_home layout. It may be null, and updateTownInfo checks for that.
        townNowWeatherFragment = (TownNowWeatherFragment) getChildFragmentManager().findFragmentById(ViewIds.fragment_town_now_weather);

        scrollView = (NotifyScrollView) v.findViewById(ViewIds.scrollview_content);
        scrollView.setOnScrollChangedListener(new ScrollChangedListener(7, this));

        // Must run after itemContainer is found, because it empties and refills that container.
        refreshHomeItems();

        // A town that arrived before the first layout is loaded then.
        monitorOnGlobalLayout(scrollView, () -> {
            if (isNeedLoadData()) {
                setNeedLoadData(false);
                updateTownInfo(townInfo);
            }
        });


        final AppCompatButton selectHomeInfosButton = (AppCompatButton) v.findViewById(ViewIds.selectHomeInfosButton);
        if(selectHomeInfosButton != null) {
            selectHomeInfosButton.setOnClickListener(new ClickHandler(11, this));
        }
        btnLoToHome = v.findViewById(R.id.btnLoToHome);
        selectTownText = (TextView) v.findViewById(ViewIds.select_a_town);
        // Hidden from the start; nothing in this class makes it visible again.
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

        // Paper.book() is Paper's default key-value book. The flag is a Boolean that defaults to
        // FALSE when it was never written.
        final Book book = Paper.book();
        final Boolean isHomeItemsChanged = book.read("IS_HOME_ITEM_CHANGE", Boolean.FALSE);
        if(isHomeItemsChanged != null ? isHomeItemsChanged.booleanValue() : false) {
            // The rebuild runs before the flag is reset to FALSE, so one change of the saved list
            // leads to one rebuild on the next resume.
            refreshHomeItems();
            Paper.book().write("IS_HOME_ITEM_CHANGE", Boolean.FALSE);
        }

        // The header can only be filled after onCreateView has inflated rootView. Before that,
        // nothing below runs.
        if (rootView != null) {
                Calendar cal = Calendar.getInstance();
                Date date = cal.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Index 0 is padding. Calendar.DAY_OF_WEEK runs from 1 (Sunday, 日) to 7 (Saturday,
                // 六), so it indexes this array directly.
                String[] weekdays = new String[]{"", "日", "一", "二", "三", "四", "五", "六"};
                int weekday = cal.get(Calendar.DAY_OF_WEEK);
                dateInfoBuilder = new StringBuilder();
                // The result is the date as yyyy-MM-dd, a space, 星期 and the weekday character, for
                // example ending in 星期三 on a Wednesday.
                final String todayString = sdf.format(date) + " 星期" + weekdays[weekday];
                dateInfoBuilder.append(todayString);
                final TextView todayTextView = (TextView) rootView.findViewById(ViewIds.date_today);
                if(todayTextView != null) {
                    todayTextView.setText(todayString);
                }

                final LunarCalendar lunarCalendar = new LunarCalendar(date);
                String jiachi = "";
                // Both table indexes come from the lunar year. For lunar year 2030, cycleIndex is
                // 166, which goes unchanged to AppUtil.ganZhiName, and the zodiac index is (2030 -
                // 4) % 12 = 10.
                final int cycleIndex = lunarCalendar.lunarYear - 1864;
                final String ganZhiYear = AppUtil.ganZhiName(cycleIndex);
                final String zodiac = AppUtil.ZODIAC_ANIMALS[(lunarCalendar.lunarYear - 4) % 12];
                final String monthString = lunarCalendar.getMonthText();
                final String dayName = lunarCalendar.getDayText();
                // The format is the year name, the zodiac animal in parentheses, 年, a space, the
                // month text, 月, a space, then the day text.
                final String lunarDateString = new StringBuilder().append(ganZhiYear).append("(").append(zodiac).append(")年 ").append(monthString)
                        .append("月 ").append(dayName).toString();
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
                // Calendar.MONTH counts from 0, so termMonthIndex picks the month's pair of terms
                // and termMonth is the month counted from 1, used in the date strings below.
                final int termMonth = termMonthIndex + 1;
                final int termDayOfMonth = termCalendar.get(Calendar.DAY_OF_MONTH);
                Date[] termDates = null;
                int[] termDays;
                // The month's two solar terms (e.g. March: 驚蟄 and 春分), computed for 1901 to 2050.
                // Outside that range termDays is null and no term name is shown.
                if (termYear >= 1901 && termYear <= 2050 && termMonth >= 1 && termMonth <= 12) {
                    termDays = new int[2];
                    // Two terms per month: month index m maps to term indexes 2m and 2m+1, so
                    // March (index 2) asks for days of terms 4 and 5.
                    termDays[0] = LunarCalendar.solarTermDay(termYear, termMonthIndex * 2);
                    termDays[1] = LunarCalendar.solarTermDay(termYear, termMonthIndex * 2 + 1);
                } else {
                    termDays = null;
                }
                // Term dates are only built when both days are known. The null check also covers
                // the else branch above, where termDays is null.
                if (termDays != null && termDays.length >= 2) {
                    final Date[] parsedTermDates = new Date[2];
                    final DateFormat termFormat = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        // Strings such as 2030-3-5 parse because SimpleDateFormat accepts
                        // one-digit month and day fields when parsing. On a ParseException
                        // termDates stays null and no term is shown.
                        parsedTermDates[0] = termFormat.parse(termYear + "-" + termMonth + "-" + termDays[0]);
                        parsedTermDates[1] = termFormat.parse(termYear + "-" + termMonth + "-" + termDays[1]);
                        termDates = parsedTermDates;
                    } catch (ParseException e) {
                    }
                }
                // Finds which of the two term dates is today. termIndex ends as 0 or 1 on a match
                // and as -1 when neither date matches.
                if (termDates != null) {
                    final Calendar termDateCalendar = Calendar.getInstance();
                    int termIndex = 0;
                    while (true) {
                        // The loop stops after checking both dates, so it runs at most twice.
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
                        // Example: in March with today on termDays[1], termIndex is 1 and the name
                        // is SOLAR_TERMS[2 * 2 + 1], which is SOLAR_TERMS[5].
                        jiachi = LunarCalendar.SOLAR_TERMS[termMonthIndex * 2 + termIndex];
                    }
                }
                // Appended even when empty, so dateInfoBuilder always holds the date, the lunar
                // date and the term, in that order.
                dateInfoBuilder.append(jiachi);

                final TextView lunarJaichiTextView = (TextView) rootView.findViewById(ViewIds.date_jaichi);
                if(lunarJaichiTextView != null) {
                    lunarJaichiTextView.setText(jiachi);
                }

                // A new thread is started on every resume.
                // The day's festivals are looked up off the main thread and shown when found.
                final View holidayRoot = rootView;
                Thread thread = new Thread(() -> {
                    lunarCalendar.computeHolidays();
                    // trim drops the joining space when either the holiday or the festival part is
                    // empty.
                    final String holidayText = (lunarCalendar.holiday + " " + lunarCalendar.festival).trim();
                    final TextView holidayView = (TextView) holidayRoot.findViewById(ViewIds.tv_holiday);
                    // post runs setText on the view's UI thread, because views must not be changed
                    // from this worker thread.
                    if (holidayView != null) holidayView.post(() -> holidayView.setText(holidayText));
                });
                thread.start();


                // Checks the saved date events against the dateInfoBuilder just built. A later
                // DateEventsEvent replaces the banner with its own list.
                final List<DateEvent> dateEventList = AppPrefs.getDateEvents();
                showSpecialDateEvents(dateEventList);

         }


    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with onStop, so the @Subscribe handlers below only fire while the fragment is
        // started. EventBus throws if the same subscriber registers twice, so the two calls must
        // stay balanced.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop, so no handler runs once stopping has begun.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread because it changes scrollView. onCreateView sets scrollView before
     * onStart registers this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BottombarVisiblityChangedEvent event) {
        if(event == null) {
            return;
        }
        final int bottomVisibility = event.state;
        // Only states 2 and 3 change the scroll view, showing or hiding its controls. Any other
        // state leaves them as they are.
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


        // The outer catch means an absent view or a bad value in the item leaves the header as it
        // was instead of failing the event dispatch.
        try {
            final TextView backgroundImageTitle = (TextView) rootView.findViewById(ViewIds.backgroundImageTitle);
            if (backgroundImageTitle != null) {
                if (backgroundImageItem.getTitle() != null) {
                    // The title is read as HTML, so tags in it become styled text.
                    backgroundImageTitle.setText(Html.fromHtml(backgroundImageItem.getTitle()));
                    backgroundImageTitle.setVisibility(View.VISIBLE);
                } else {
                    backgroundImageTitle.setVisibility(View.GONE);
                }
                // Styling has its own catch. Color.parseColor throws IllegalArgumentException on a
                // color string it does not know, and catching it here keeps the title text and
                // click listener in place.
                try {
                    if (backgroundImageItem.getTextColor() != null) {
                        backgroundImageTitle.setTextColor(Color.parseColor(backgroundImageItem.getTextColor()));
                    }
                    if (backgroundImageItem.getBackgroundColor() != null) {
                        backgroundImageTitle.setBackgroundColor(Color.parseColor(backgroundImageItem.getBackgroundColor()));
                    }
                    // A size of 0 or less keeps the current size. setTextSize(float) reads the
                    // value as sp.
                    if (backgroundImageItem.getTextSize() > 0) {
                        backgroundImageTitle.setTextSize(backgroundImageItem.getTextSize());
                    }
                } catch (Exception | Error e) {

                }
                if(backgroundImageItem.getTitle() != null) {
                    // A click listener is attached only when a title is present.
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
        // The event's list goes through the same matching as the saved list used in onResume.
        final List<DateEvent> dateEventList = event.dateEvents;
        showSpecialDateEvents(dateEventList);
    }

    /**
     * Stores the town and, once layout is complete, sends it to the now-weather panel and to each
     * card that exists. Before that, it only sets the need-load flag, and the global-layout
     * callback in onCreateView calls this method again with the stored townInfo. A null town after
     * layout loads nothing.
     */
    public final void updateTownInfo(TownInfo item) {
        Objects.toString(item);
        // Stored before the layout check, so a deferred load uses the newest town even if several
        // arrive before layout.
        this.townInfo = item;
        if(!isLayoutCompleted()) {
            setNeedLoadData(true);
            return;
        }
        if(item == null) return;

        final String cityId = item.cityId;
        final String townId = item.townId;

        //当前位置天气状况
        final TownNowWeatherFragment nowWeatherFragment = townNowWeatherFragment;
        // Skipped when the fragment is absent or the town has no townId.
        if(nowWeatherFragment != null && townId != null && nowWeatherFragment.getContext() != null) {
            // A new client is made on each call. The result arrives through the listener; onFailed
            // does nothing, so on failure the panel keeps its previous townNowItem.
            new WeatherApiClient(nowWeatherFragment.getContext(), Config.API_HOST, "Acme Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_ALL_TOWN_NOW, false)
                    .loadTownNowWeather(townId, new LoadTownNowWeatherListener() {
                        @Override
                        public void onData(TownNowItem data) {
                            // Kept on the panel, which redraws from it on the event.
                            nowWeatherFragment.townNowItem = data;
                            EventBus.getDefault().post(new TownWeatherEvent());
                        }

                        @Override
                        public void onFailed() {
                        }
                    });
        }

        //预测3小时图表
        if(forecastTownPre3HourChartFragment != null && townId != null) {
            // The town-level cards need townId. A town without one leaves these cards holding
            // their earlier data.
            forecastTownPre3HourChartFragment.loadData(townId);
        }

        if(forecastTown2DayFragment != null && townId != null) {
            forecastTown2DayFragment.loadData(townId);
        }

        //预测未来一周天气折线图
        if(forecastTownOneWeekChartFragment != null && townId != null) {
            forecastTownOneWeekChartFragment.loadData(townId);
        }

        //预测未来一周天气
        if(forecastTown1WeekFragment != null && townId != null) {
            forecastTown1WeekFragment.loadData(townId);
        }

        //城市天气助手
        if(cityWeatherAssistantFragment != null) {
            // Unlike the town cards, this call is made without checking cityId for null.
            cityWeatherAssistantFragment.loadWeatherAssistant(cityId);
        }


        // Every load below takes y (latitude) before x (longitude).
        final double y = item.y;
        final double x = item.x;

        // The coordinate cards load whenever they exist: x and y are primitive doubles and cannot
        // be null.
        if(airQualityLastBlockFragment != null) {
            airQualityLastBlockFragment.loadData(y, x);
        }
        if(airQualityLastGaugeFragment != null) {
            airQualityLastGaugeFragment.loadData(y, x);
        }

        if(uviLastBlockFragment != null) {
            uviLastBlockFragment.loadData(y, x);
        }
        if(uviLastGaugeFragment != null) {
            uviLastGaugeFragment.loadData(y, x);
        }

        if(ermiLastBlockFragment != null) {
            ermiLastBlockFragment.loadData(y, x);
        }

        if(ermiLastGaugeFragment != null) {
            ermiLastGaugeFragment.loadData(y, x);
        }

    }

    /**
     * Rebuilds the cards in three steps. First it loads the card list, or creates and saves a
     * default one. Next it removes the current card fragments in one transaction and empties the
     * container. Last it adds one new fragment for each enabled entry, in list order. New cards
     * get no town here, so their data appears only after the next updateTownInfo call.
     */
    public final void refreshHomeItems() {
        final FragmentManager parentFragment = getChildFragmentManager();
        if(parentFragment == null) {
            return;
        }
        ArrayList<HomeFragmentItem> homeItemList = AppPrefs.getHomeItems();

        // No saved list: build the default set of eleven entries in this order, save it, and
        // continue with it.
        if(homeItemList == null) {
           // Default titles come from string resources, so without a context the method returns
           // and the current cards stay as they are.
           if(context == null) {
               return;
           }
           AppPrefs.getHomeItems();
           final ArrayList<HomeFragmentItem> homeFragmentItems = new ArrayList<>();
           int id;

           final Resources resources = context.getResources();



           String title = resources.getString(StringIds.fragment_title_forecastTownPre3HourChart);
           id = ViewIds.fragment_id_forecastTownPre3HourChart;

           // The type string is the key matched by both switches below. A type missing from them
           // is skipped when cards are removed and gets no fragment when cards are added.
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


           // Saved so that later calls read this list instead of building the defaults again.
           AppPrefs.saveHomeItems(homeFragmentItems);

           homeItemList = homeFragmentItems;
        }
        if(homeItemList == null) {
            return;
        }

        try {
            FragmentTransaction fragmentTransaction = parentFragment.beginTransaction();



            // Removal walks every listed type, enabled or not, so every listed card field is
            // nulled before any card is added again.
            for(int i = 0; i < homeItemList.size(); i++) {
                final HomeFragmentItem item = homeItemList.get(i);
                if(item == null) continue;
                // A switch on a null String throws NullPointerException, which this check avoids.
                if(item.type == null) continue;
                switch (item.type) {
                    case "ForecastTownPre3HourChart": {
                        final ForecastTownPre3HourChartFragment f = forecastTownPre3HourChartFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        forecastTownPre3HourChartFragment = null;
                        continue;
                    }
                    case "ForecastTown2Day": {
                        final ForecastTown2DayFragment f = forecastTown2DayFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        forecastTown2DayFragment = null;
                        continue;
                    }
                    case "ForecastTownOneWeekChart": {
                        final ForecastTownOneWeekChartFragment f = forecastTownOneWeekChartFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        forecastTownOneWeekChartFragment = null;
                        continue;
                    }
                    case "ForecastTown1Week": {
                        final ForecastTown1WeekFragment f = forecastTown1WeekFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        forecastTown1WeekFragment = null;
                        continue;
                    }

                    case "AirQualityLastGauge": {
                        final AirQualityLastGaugeFragment f = airQualityLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        airQualityLastGaugeFragment = null;
                        continue;
                    }

                    case "AirQualityLastBlock": {
                        final AirQualityLastBlockFragment f = airQualityLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        airQualityLastBlockFragment = null;
                        continue;
                    }

                    case "UVILastGauge": {
                        final UVILastGaugeFragment f = uviLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        uviLastGaugeFragment = null;
                        continue;
                    }

                    case "UVILastBlock": {
                        final UVILastBlockFragment f = uviLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        uviLastBlockFragment = null;
                        continue;
                    }

                    case "ERMILastGauge": {
                        final ERMILastGaugeFragment f = ermiLastGaugeFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        ermiLastGaugeFragment = null;
                        continue;
                    }

                    case "ERMILastBlock": {
                        final ERMILastBlockFragment f = ermiLastBlockFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        ermiLastBlockFragment = null;
                        continue;
                    }

                    case "ForecastCityWeatherAssistant": {
                        final ForecastCityWeatherAssistantFragment f = cityWeatherAssistantFragment;
                        if (f != null) {
                            fragmentTransaction.remove(f);
                        }
                        cityWeatherAssistantFragment = null;
                        continue;
                    }
                }
            }

            // commit queues the removals. The adds below go into a second transaction committed
            // later, so they run after these removals.
            fragmentTransaction.commit();
            // Emptying the container means the lookup below normally finds nothing and builds new
            // frames. If the removal step throws before this line, old frames stay and may be
            // reused.
            itemContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }


        FragmentTransaction fragmentTransaction = parentFragment.beginTransaction();
        for(int i = 0; i < homeItemList.size(); i++) {
            // One try per entry: a bad entry, including a null one that throws at item.enabled, is
            // skipped without stopping the others.
            try {

                final HomeFragmentItem item = homeItemList.get(i);
                if(!item.enabled) {
                    continue;
                }
                final String type = item.type;
                if(type == null) {
                    continue;
                }
                final int layoutViewId = item.layoutViewId;
                // The search also covers nested views, so an earlier entry with the same
                // layoutViewId makes this entry reuse that frame and get no title of its own.
                View layoutView = itemContainer.findViewById(layoutViewId);

                if(layoutView == null) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    final TextView titleView = new TextView(context);

                    LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    // The margin and padding here are raw pixels, while the text size and frame
                    // height are converted from dp.
                    titleViewParams.topMargin = 300;

                    titleView.setPadding(50, 50, 50, 50);
                    // #77000000 is black with alpha 0x77, about 47% opaque, so the background
                    // shows through the title.
                    titleView.setBackgroundColor(Color.parseColor("#77000000"));
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    titleView.setText(item.title);
                    layout.addView(titleView, titleViewParams);


                    final FrameLayout frameLayout = new FrameLayout(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) item.height, context.getResources().getDisplayMetrics())
                    );
                    // The frame takes the entry's id, so fragmentTransaction.add(layoutViewId,
                    // ...) can place the card in it when the transaction runs.
                    frameLayout.setId(item.layoutViewId);
                    layout.addView(frameLayout, params);

                    itemContainer.addView(layout);

                }

                // Each case creates a new fragment and points the matching field at it, so
                // updateTownInfo reaches the new instance.
                switch (type) {
                    case "ForecastTownPre3HourChart": {
                        final ForecastTownPre3HourChartFragment f = new ForecastTownPre3HourChartFragment();
                        forecastTownPre3HourChartFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                    case "ForecastTown2Day": {
                        final ForecastTown2DayFragment f = new ForecastTown2DayFragment();
                        forecastTown2DayFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                    case "ForecastTownOneWeekChart": {
                        final ForecastTownOneWeekChartFragment f = new ForecastTownOneWeekChartFragment();
                        forecastTownOneWeekChartFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                    case "ForecastTown1Week": {
                        final ForecastTown1WeekFragment f = new ForecastTown1WeekFragment();
                        forecastTown1WeekFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                    case "AirQualityLastGauge": {
                        final AirQualityLastGaugeFragment f = new AirQualityLastGaugeFragment();
                        airQualityLastGaugeFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                    case "AirQualityLastBlock": {
                        final AirQualityLastBlockFragment f = new AirQualityLastBlockFragment();
                        airQualityLastBlockFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }

                    case "UVILastGauge": {
                        final UVILastGaugeFragment f = new UVILastGaugeFragment();
                        uviLastGaugeFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }

                    case "UVILastBlock": {
                        final UVILastBlockFragment f = new UVILastBlockFragment();
                        uviLastBlockFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }

                    case "ERMILastGauge": {
                        final ERMILastGaugeFragment f = new ERMILastGaugeFragment();
                        ermiLastGaugeFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }

                    case "ERMILastBlock": {
                        final ERMILastBlockFragment f = new ERMILastBlockFragment();
                        ermiLastBlockFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }

                    case "ForecastCityWeatherAssistant": {
                        final ForecastCityWeatherAssistantFragment f = new ForecastCityWeatherAssistantFragment();
                        cityWeatherAssistantFragment = f;
                        fragmentTransaction.add(layoutViewId, f);
                        continue;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // One commit covers every card. An entry whose type matches no case still gets a title and
        // an empty frame.
        fragmentTransaction.commit();

    }

    /**
     * Shows the first event whose keyword appears in dateInfoBuilder and whose start-to-end range
     * includes now, as judged by EewPrefs.isNowInRange. Ad events are skipped while ads cannot be
     * shown. With no match, the banner is left empty.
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
            textView.setText("");
            long now = System.currentTimeMillis();
            for (final DateEvent dateEvent : dateEventList) {
                if (dateEvent == null) continue;
                if (dateEvent.getKeyword() == null) continue;
                if(dateEvent.isAd() && false == AdRuntime.canShowAds()) continue;
                // Matching is a plain substring search. A keyword of 星期六 matches on any Saturday,
                // and a solar-term name matches only on that term's day.
                final String dateInfoString = dateInfoBuilder.toString();
                final boolean isTimeOK = EewPrefs.isNowInRange(dateEvent.getStart(), dateEvent.getEnd());
                boolean isContentKeywordExist = false;
                if(dateInfoString != null && dateInfoString.indexOf(dateEvent.getKeyword()) >= 0) {
                    isContentKeywordExist = true;
                } else {
                    isContentKeywordExist = false;
                }
                if (isTimeOK && isContentKeywordExist) {
                    // The title is read as HTML, like the background title.
                    textView.setText(Html.fromHtml(dateEvent.getTitle()));
                    try {
                        // As with the background title, a color string that fails to parse is
                        // caught, so the title and listener are still applied.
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
                        // A click listener is set only when the event has an intent.
                        textView.setOnClickListener(new IntentClickListener(this, dateEvent, 1));
                    }

                    // First match wins; later events are not checked.
                    break;
                } else {
                    textView.setText("");
                }
            }

         } catch (Error | Exception e) {
        }
    }


}
