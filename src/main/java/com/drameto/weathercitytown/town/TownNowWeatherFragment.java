/*
 * Shows the current weather of one town. The text covers feels-like temperature, comfort and
 * weather description, temperature, humidity, rainfall rate, sunrise and sunset, next to a bundled
 * animated icon. A remote icon with a styled caption is added when one qualifies. The town item
 * lives in townNowItem and survives recreation through saved state under "data". While started,
 * the fragment is registered on the default EventBus: the icons event redraws only the remote
 * icon, and the weather event redraws the details and then that icon.
 */
package com.drameto.weathercitytown.town;

import BriveVo.AdRuntime;
import BriveVo.AppPrefs;
import BriveVo.EewPrefs;
import BriveVo.GifLoadListener;
import BriveVo.IconClickListener;
import BriveVo.LayoutClickListener;
import BriveVo.TownWeatherEvent;
import BriveVo.WeatherIconsEvent;
import com.drameto.weathercitytown.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.common.app.BaseFragment;
import com.drameto.common.model.RemoteConfig.WeatherIcon;
import com.drameto.knylibrary.utils.UriActionIntent;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TownNowWeatherFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public View rootView;
    /**
     * Read by both event handlers and restored or saved with instance state. It is null on a fresh
     * instance unless assigned, and both drawing methods return early on null.
     */
    public TownNowItem townNowItem;

    /**
     * Delivered on the main thread, so the view updates run there; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WeatherIconsEvent messageEvent) {
        Objects.toString(messageEvent);
        if (messageEvent == null) {
            return;
        }
        showWeatherIcons(this.townNowItem);
    }

    /**
     * Redraws all text and both icons from the current item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TownWeatherEvent messageEvent) {
        Objects.toString(messageEvent);
        showWeatherDetails(this.townNowItem);
    }

    /**
     * The stored icon map is keyed by the icon index as a string; index 3 looks up key "3". From
     * that list, the first entry that is non-null, passes the ad check when it is an ad, is inside
     * its start-to-end dates and has an icon URL is shown. If none qualifies, or a lookup throws,
     * the views stay as before.
     */
    public final void showWeatherIcons(TownNowItem townNowItem) {
        try {
            ImageView ivIconLocal = rootView.findViewById(R.id.weather_big_icon_local);
            ImageView ivIcon = rootView.findViewById(R.id.weather_big_icon_remote);
            if (townNowItem != null && ivIconLocal != null && ivIcon != null) {
                HashMap<String, List<WeatherIcon>> weatherIconMap = AppPrefs.getWeatherIconMap();
                if (weatherIconMap != null) {
                    List<WeatherIcon> weatherIcons = weatherIconMap.get(String.valueOf(townNowItem.getWeatherIconIndex()));
                    if (weatherIcons != null && weatherIcons.size() != 0) {
                        for (WeatherIcon weatherIcon : weatherIcons) {
                            if (!(weatherIcon == null ||
                                    (weatherIcon.isAd() && !AdRuntime.canShowAds()) ||
                                    !EewPrefs.isInDateRange(weatherIcon.getStart(), weatherIcon.getEnd()))) {
                                String icon = weatherIcon.getIcon();
                                if (icon != null) {
                                    // Skipping the memory cache makes each call decode the icon
                                    // again instead of reusing an in-memory copy.
                                    RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);

                                    // The load listener is given both the remote and the local
                                    // icon view.
                                    Glide.with(this)
                                            .load(icon)
                                            .apply(requestOptions)
                                            .listener(new GifLoadListener(ivIcon, ivIconLocal))
                                            .into(ivIcon);

                                    try {
                                        TextView view = (TextView) rootView.findViewById(R.id.icon_title);
                                        if (view != null) {
                                            view.setText(Html.fromHtml(weatherIcon.getTitle()));
                                            // Style steps have their own catch, so an unparseable
                                            // color skips the remaining style steps while the
                                            // click listeners below are still set.
                                            try {
                                                if (weatherIcon.getTextColor() != null) {
                                                    view.setTextColor(Color.parseColor(weatherIcon.getTextColor()));
                                                }
                                                if (weatherIcon.getBackgroundColor() != null) {
                                                    view.setBackgroundColor(Color.parseColor(weatherIcon.getBackgroundColor()));
                                                }
                                                if (weatherIcon.getTextSize() > 0) {
                                                    view.setTextSize(weatherIcon.getTextSize());
                                                }
                                            } catch (Exception | Error e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                // When the icon's action yields no intent, neither
                                                // view gets a click listener. Otherwise the icon and
                                                // its caption open the same intent, and their
                                                // listeners differ only in the last argument: 0 for
                                                // the icon, 1 for the caption.
                                                Intent intent = UriActionIntent.getUrlIntent(getContext(), weatherIcon.getIntent());
                                                if (intent != null) {
                                                    rootView.findViewById(R.id.weather_big_icon_remote).setOnClickListener(
                                                            new IconClickListener(
                                                                    this,
                                                                    intent,
                                                                    weatherIcon,
                                                                    0
                                                            )
                                                    );
                                                    rootView.findViewById(R.id.icon_title).setOnClickListener(
                                                            new IconClickListener(
                                                                    this,
                                                                    intent,
                                                                    weatherIcon,
                                                                    1
                                                            )
                                                    );
                                                }
                                            } catch (Exception | Error e2) {
                                                e2.printStackTrace();
                                            }
                                        }
                                    } catch (Exception | Error e3) {
                                        e3.printStackTrace();
                                    }
                                    // Stops at the first usable entry, so later entries in the
                                    // list are not applied in this call.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception | Error e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Runs only while the host activity exists and is not finishing. The layout must contain all
     * six text views looked up here.
     */
    public final void showWeatherDetails(TownNowItem townNowItem) {
        Objects.toString(townNowItem);
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if (townNowItem == null) {
                    return;
                }
                townNowItem.getTownName();
                TextView tvWeather = (TextView) rootView.findViewById(R.id.textview_wx);
                TextView tvTemperture = (TextView) rootView.findViewById(R.id.temperture);
                TextView tvRh = (TextView) rootView.findViewById(R.id.rh);
                TextView tvRain = (TextView) rootView.findViewById(R.id.rain);
                TextView tvSunRise = (TextView) rootView.findViewById(R.id.sunrise);
                TextView tvSunSet = (TextView) rootView.findViewById(R.id.sunset);
                tvWeather.setVisibility(View.VISIBLE);
                // The labels mean feels-like, sunrise and sunset. With feels-like "25", the line
                // reads 體感 : 25℃ followed by two spaces, the comfort text, " / " and the
                // description.
                tvWeather.setText("體感 : " + townNowItem.getT2_String() + "℃" + "  " + townNowItem.getCI() + "  /  " + townNowItem.getWx());
                tvTemperture.setText(String.valueOf(townNowItem.getT1()));
                // Humidity and rainfall are turned into text with String.valueOf before their
                // units are appended.
                tvRh.setText(String.valueOf(townNowItem.getRH()) + " RH%");
                tvRain.setText(String.valueOf(townNowItem.getRainH()) + " mm/h");
                tvSunRise.setText("日出 " + townNowItem.getSunRise());
                tvSunSet.setText("日落 " + townNowItem.getSunSet());
                RequestOptions requestOptions = new RequestOptions();
                ImageView ivIconLocal = (ImageView) rootView.findViewById(R.id.weather_big_icon_local);

                // The bundled local icon is loaded first, and the remote icon step runs after it.
                // Glide.with(this) ties the load to this fragment's lifecycle.
                Glide.with(this)
                        .load(townNowItem.getBigGifWeatherIconRes())
                        .apply(requestOptions)
                        .into(ivIconLocal);
                showWeatherIcons(townNowItem);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.toString(savedInstanceState);
        // Restores the item written by onSaveInstanceState. Without saved state, the field keeps
        // its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey("data")) {
            this.townNowItem = (TownNowItem) savedInstanceState.getSerializable("data");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        this.rootView = inflater.inflate(R.layout.fragment_town_now_weather, null);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getString("TownId");
        }

        View rootView = this.rootView;
        Objects.toString(rootView);

        if (rootView != null) {
            // A tap anywhere on the content area goes to a LayoutClickListener built with this
            // fragment.
            rootView.findViewById(R.id.layout_content).setOnClickListener(
                    new LayoutClickListener(
                            20,
                            this
                    )
            );
        }

        return this.rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when null. containsKey is then still true, and onCreate restores null.
        outState.putSerializable("data", this.townNowItem);
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits events to the started period.
        // Registering twice without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistered before super.onStop, so no event is handled while the fragment stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
