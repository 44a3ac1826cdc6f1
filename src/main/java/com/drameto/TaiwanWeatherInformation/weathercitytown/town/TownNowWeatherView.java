/*
 * Shows the current weather for one town: a summary line, humidity and hourly rain with
 * water-level icons, sunrise and sunset, the moon phase, a weather icon, and either a temperature
 * or a no-data panel. bindTown resolves the town's info, moves the observer onto that town's entry
 * in ForecastManager's now cache and asks for a load, while refresh re-requests the town already
 * bound. bindWeatherItem fills every slot from one TownNowItem. The last colour passed to
 * tintCompoundDrawable is stored in tintColor, which setIconWithWater uses to tint outlines, so
 * icons rebuilt later keep the current foreground colour.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.town;

import BriveVo.BooleanHolder;
import BriveVo.DisplayState;
import BriveVo.ForecastManager;
import BriveVo.IdRes;
import BriveVo.LayoutIds;
import BriveVo.MapDrawableIds;
import BriveVo.Marker3;
import BriveVo.MoonIllumination;
import BriveVo.MoonIlluminationComputer;
import BriveVo.ObserverCallback;
import BriveVo.ResourceIds3;
import BriveVo.SurfaceColorAttrs;
import BriveVo.TownInfoRepository;
import BriveVo.TownWeatherClickListener;
import BriveVo.UnitFormatter;
import BriveVo.AdListListener;
import BriveVo.ThemeTintable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherDayNight;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.WeatherIconView;

import java.util.ArrayList;
import java.util.Date;

public class TownNowWeatherView extends ConstraintLayout implements AdListListener, ThemeTintable {
    /**
     * Opaque white until tintCompoundDrawable overwrites it, and read by setIconWithWater when it
     * builds each outline layer.
     */
    public int tintColor = 0xFFFFFFFF;
    /**
     * Cache holder returned by ForecastManager.nowCache for townId; it is kept together with
     * callback so that the pair can be detached when the town changes.
     */
    public BooleanHolder request;
    public String townId = null;
    @Nullable
    public TownInfo townInfo;
    @Nullable
    public TownNowItem townNowItem;
    public final View contentLayout;
    public final TextView summaryTextView;
    public final TextView humidityTextView;
    public final TextView rainTextView;
    public final TextView moonTextView;
    public final TextView sunriseTextView;
    public final TextView sunsetTextView;
    public final View sunLayout;
    public final WeatherIconView weatherIconView;
    public final TemperatureView temperatureView;
    public final View noDataLayout;
    public final TextView staleAgeTextView;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set to the T1 value plus a degree sign only when a temperature is shown; an item without T1
     * leaves the previous text in place.
     */
    public String lastTemperatureText;
    public ObserverCallback callback;

    public TownNowWeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated with this view as parent and attached, so every findViewById
        // below searches it, and any id it lacks yields null, which is why each view is
        // null-checked before use.
        LayoutInflater.from(context).inflate(LayoutIds.view_town_now_weather, this, true);
        contentLayout = findViewById(ResourceIds3.layout_content);
        summaryTextView = findViewById(ResourceIds3.textview_wx);
        humidityTextView = findViewById(ResourceIds3.rh);
        rainTextView = findViewById(ResourceIds3.rain);
        moonTextView = findViewById(ResourceIds3.textview_moon);
        sunriseTextView = findViewById(ResourceIds3.sunrise);
        sunsetTextView = findViewById(ResourceIds3.sunset);
        sunLayout = findViewById(ResourceIds3.layout_2);
        weatherIconView = findViewById(ResourceIds3.weather_icon_view);
        temperatureView = findViewById(ResourceIds3.temperature_view);
        noDataLayout = findViewById(ResourceIds3.layout_no_data);
        staleAgeTextView = findViewById(ResourceIds3.textview_stale_age);
        if (this.contentLayout != null) this.contentLayout.setOnClickListener(new TownWeatherClickListener());

    }

    public final boolean bindTown(@Nullable String town) {
        if (town == null) return false;
        // Rebinding the town already observed returns at once, with no new subscription and no
        // reload.
        if (town.equals(townId) && request!=null&&callback!=null){
            return true;
        }
        townId = town;
        townInfo = TownInfoRepository.getInstance(getContext()).getTownInfo(town);
        ForecastManager manager = ForecastManager.getInstance(getContext());
        // The old observer comes off the previous town's holder first, so that holder's later
        // updates no longer reach this view.
        if (request != null && callback != null) {
            request.removeObserver(callback);
        }
        callback = new ObserverCallback(13, this);
        request = manager.nowCache(town);
        request.addObserver(callback);
        // The load is issued after the observer is attached; refresh makes the same call with true
        // instead of false.
        manager.loadNow(town, false);
        return true;
    }


    public String getLastTemperatureText() {
        return lastTemperatureText;
    }

    public String getTownId() {
        return townId;
    }

    public TownNowItem getTownNowItem() {
        return townNowItem;
    }

    public void setTownId(String townCode) {
        // A null code clears only townId, which makes refresh a no-op, while townInfo and the
        // observer stay as they were; every non-null code goes through bindTown.
        if (townCode == null) townId = null;
        else bindTown(townCode);
    }

    public final void bindWeatherItem(@Nullable TownNowItem item) {

        // A null item leaves every slot exactly as it was.
        if (item == null) return;

        item.getTownName();
        if (summaryTextView != null) {
            // The parts are joined with a middle dot, so feels-like 25, CI "舒適" and Wx "多雲" read
            // "體感 25° · 舒適 · 多雲"; blank CI or Wx is skipped, and with no parts at all the line is
            // hidden.
            ArrayList<String> parts = new ArrayList<>(3);
            if (item.getT2() != null) {
                parts.add("體感 " + item.getT2_String() + "°");
            }
            String ci = item.getCI();
            if (ci != null && !ci.trim().isEmpty()) {
                parts.add(ci.trim());
            }
            String wx = item.getWx();
            if (wx != null && !wx.trim().isEmpty()) {
                parts.add(wx.trim());
            }
            if (parts.isEmpty()) {
                summaryTextView.setVisibility(GONE);
            } else {
                summaryTextView.setVisibility(VISIBLE);
                summaryTextView.setText(TextUtils.join(" · ", parts));
            }
        }
        if (humidityTextView != null) {
            humidityTextView.setText(UnitFormatter.formatWithUnit(item.getRHString(), "RH%"));
            int outlineResId = MapDrawableIds.ic_humidity_wave_outline;
            Integer rh = item.getRH();
            // Only valid humidity values (0-100) get the water fill layer
            int waterResId = rh == null || rh < 0 || rh > 100 ? 0 : MapDrawableIds.ic_humidity_wave_water_full;
            setIconWithWater(humidityTextView, outlineResId, waterResId);
        }
        if (rainTextView != null) {
            rainTextView.setText(UnitFormatter.formatWithUnit(item.getRainHString(), "mm/h"));
            int outlineResId = MapDrawableIds.ic_rain_gauge_outline;
            Integer rainH = item.getRainH();
            // Water fill level of the rain gauge follows the hourly rainfall
            int waterResId = 0;
            // A null or zero rainfall leaves waterResId at 0 and the gauge empty; for example, 5
            // mm/h is not under 2 but is under 10, so it gets the 40 fill, and anything from 40 up
            // gets the full gauge.
            if (rainH != null && rainH > 0) {
                double rain = rainH;
                if (rain < 2.0) {
                    waterResId = MapDrawableIds.ic_rain_gauge_water_20;
                } else if (rain < 10.0) {
                    waterResId = MapDrawableIds.ic_rain_gauge_water_40;
                } else if (rain < 25.0) {
                    waterResId = MapDrawableIds.ic_rain_gauge_water_60;
                } else if (rain < 40.0) {
                    waterResId = MapDrawableIds.ic_rain_gauge_water_80;
                } else {
                    waterResId = MapDrawableIds.ic_rain_gauge_water_100;
                }
            }
            setIconWithWater(rainTextView, outlineResId, waterResId);
        }

        // Index 0 is shown as sunrise and index 1 as sunset; if no times resolve, or either text
        // view is missing, the whole sun row is hidden instead.
        int[] explicit = WeatherDayNight.resolveSunTimesSec(getContext(), System.currentTimeMillis(), item);
        if (explicit != null && sunriseTextView != null && sunsetTextView != null) {
            sunriseTextView.setText(WeatherDayNight.formatHm(explicit[0]));
            sunsetTextView.setText(WeatherDayNight.formatHm(explicit[1]));
            if (sunLayout != null) sunLayout.setVisibility(VISIBLE);
        } else if (sunLayout != null) {
            sunLayout.setVisibility(GONE);
        }

        if (moonTextView != null) {
            // This is the label kept if computing the phase throws.
            String moonStr = "🌙 月相";
            try {
                Date date = new Date(); // 預設使用當前時間
                MoonIlluminationComputer moon = new MoonIlluminationComputer();
                moon.calendar.setTime(date);
                MoonIllumination result = (MoonIllumination) moon.compute();

                double deg = result.phaseDegrees;
                String emoji = "🌙";
                String name = "";

                // degrees 0 is Full Moon in this library
                if (Math.abs(deg) < 11.25) {
                    emoji = "🌕";
                    name = "滿月";
                } else if (deg > 0) { // Waning phases
                    if (deg < 78.75) {
                        emoji = "🌖";
                        name = "虧凸月";
                    } else if (deg < 101.25) {
                        emoji = "🌗";
                        name = "下弦月";
                    } else {
                        emoji = "🌘";
                        name = "殘月";
                    }
                } else { // Waxing phases
                    if (deg > -78.75) {
                        emoji = "🌔";
                        name = "盈凸月";
                    } else if (deg > -101.25) {
                        emoji = "🌓";
                        name = "上弦月";
                    } else {
                        emoji = "🌒";
                        name = "眉月";
                    }
                }

                // Runs after the branches and overrides them, so -170 first picks "眉月" and then
                // becomes "新月".
                if (Math.abs(deg) > 168.75) {
                    emoji = "🌑";
                    name = "新月";
                }

                moonStr = emoji + " " + name;
            } catch (Exception e) {
                // fall back to the generic moon label
            }
            moonTextView.setText(moonStr);
            moonTextView.setVisibility(moonStr.trim().isEmpty() ? GONE : VISIBLE);
        }


        if (weatherIconView != null) weatherIconView.setWeatherItem(item);

        // T1 alone decides between the temperature and the no-data panel; the other slots are
        // filled either way.
        DisplayState paintState = item.getT1() != null ? DisplayState.TEMPERATURE : DisplayState.NO_DATA;

        setTemperatureSlot(paintState);
        if (paintState == DisplayState.TEMPERATURE && temperatureView != null) {
            lastTemperatureText = item.getT1() + "°";
            temperatureView.setTemperatureValue(item.getT1());
        }
    }

    /**
     * A zero waterResId means no fill layer.
     */
    public final void setIconWithWater(TextView textView, @DrawableRes int outlineResId, @DrawableRes int waterResId) {
        if (textView == null) return;
        Drawable base = getContext().getDrawable(outlineResId);
        if (base == null) return;
        // Mutating before tinting keeps the tint on this drawable instead of on every other
        // drawable loaded from the same resource.
        Drawable tinted = base.mutate();
        tinted.setTint(this.tintColor);

        Drawable overlay = waterResId == 0 ? null : getContext().getDrawable(waterResId);
        LayerDrawable layer;
        if (overlay == null) {
            layer = new LayerDrawable(new Drawable[]{tinted});
            layer.setId(0, IdRes.icon_outline);
        } else {
            // The water is the first layer, so it is drawn beneath the tinted outline and is left
            // untinted; the ids let either layer be found by id later.
            layer = new LayerDrawable(new Drawable[]{overlay, tinted});
            layer.setId(0, IdRes.icon_water);
            layer.setId(1, IdRes.icon_outline);
        }
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(layer, null, null, null);
    }

    /**
     * The two slots are mutually exclusive; any state other than TEMPERATURE also clears the
     * temperature view's value.
     */
    private void setTemperatureSlot(DisplayState state) {
        if (temperatureView != null) {
            temperatureView.setVisibility(state == DisplayState.TEMPERATURE ? VISIBLE : GONE);
            if (state != DisplayState.TEMPERATURE) {
                temperatureView.resetTemperature();
            }
        }
        if (noDataLayout != null) {
            noDataLayout.setVisibility(state == DisplayState.NO_DATA ? VISIBLE : GONE);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnClickListener(Marker3 l) {
    }

    private int getThemeColorOnSurface() {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute is asked to follow references, and the data field is returned as the
        // colour.
        getContext().getTheme().resolveAttribute(SurfaceColorAttrs.colorOnSurface, typedValue, true);
        return typedValue.data;
    }


    /**
     * bindWeatherItem is fed an item built only from the town's city and town ids and names, and
     * then the given state replaces whatever temperature slot that item chose.
     */
    public final void bindTownInfo(DisplayState state) {
        if (staleAgeTextView != null) {
            staleAgeTextView.setVisibility(GONE);
        }
        if (townInfo != null) {
            TownNowItem townNowItem = new TownNowItem(townInfo.cityId, townInfo.cityName, townInfo.townId, townInfo.townName);
            bindWeatherItem(townNowItem);
        }
        setTemperatureSlot(state);
    }

    @Override
    public final void refresh() {
        // Nothing is loaded until a town has been bound.
        if (townId == null) return;
        ForecastManager manager = ForecastManager.getInstance(getContext());
        manager.loadNow(townId, true);
    }

    @Override
    public final void resetForegroundColor() {
        AdListListener.resetTextColor(this);
        // Icons take the theme's onSurface colour, and tintCompoundDrawable also stores it in
        // tintColor for icons built later.
        int themeIconColor = getThemeColorOnSurface();
        // 套用顏色至內部的 TextView 圖示
        tintCompoundDrawable(humidityTextView, themeIconColor);
        tintCompoundDrawable(rainTextView, themeIconColor);
        tintCompoundDrawable(sunriseTextView, themeIconColor);
        tintCompoundDrawable(sunsetTextView, themeIconColor);
        if (temperatureView != null) {
            AdListListener.resetTextColor(temperatureView);
        }
    }

    @Override
    public final void applyForegroundColor(int tint) {
        // The same four icons and the temperature view take the given colour, which also becomes
        // tintColor.
        AdListListener.applyTextColor(this, tint);
        // 套用顏色至內部的 TextView 圖示
        tintCompoundDrawable(humidityTextView, tint);
        tintCompoundDrawable(rainTextView, tint);
        tintCompoundDrawable(sunriseTextView, tint);
        tintCompoundDrawable(sunsetTextView, tint);
        if (temperatureView != null) {
            AdListListener.applyTextColor(temperatureView, tint);
        }
    }

    // 輔助方法：替 TextView 的 compound drawables 染色
    public final void tintCompoundDrawable(TextView textView, int tintColor) {
        // The colour is stored even when textView is null, so later icon rebuilds use it.
        this.tintColor = tintColor;
        if (textView == null) return;
        Drawable[] drawables = textView.getCompoundDrawables();
        // 我們的佈局中將圖示放在字串的左側 (Start)
        if (drawables[0] != null) {
            // Only the first drawable in the left, top, right, bottom array gets the tint; the
            // other three are passed back unchanged.
            DrawableCompat.setTint(drawables[0], tintColor);
            // 重新設定 drawables 以觸發 UI 更新
            textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
