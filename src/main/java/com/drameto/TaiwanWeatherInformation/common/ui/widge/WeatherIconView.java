/*
 * Shows a weather-condition icon in an inflated layout, choosing a drawable from a weather code
 * and a day/night flag. setWeatherItem stores the item's code, the current time string and a
 * day/night result, then loadLocalIcon resolves the drawable through WeatherIconTable. A null
 * item, or a code that is empty or "none", shows the transparent icon instead. loadLocalIcon and
 * clearWeatherInfo hide the remote image view, and the title view is always set to GONE.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import BriveVo.IdRes;
import BriveVo.LayoutRes;
import BriveVo.MapDrawableIds;
import BriveVo.WidgetAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherDayNight;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 天氣圖標視圖 widget
 */
public class WeatherIconView extends FrameLayout {

    // 主要元件
    public final ImageView localIcon;
    public final ImageView remoteIcon;
    public final TextView titleView;

    // 屬性
    public int iconType = 2;
    public float iconSize = -1; // 圖標尺寸，-1表示使用布局設定
    public String wxValue = null; // 天氣代碼，用於選擇圖標
    public String currentTime = ""; // 當前時間，用於計算白天/夜晚
    /**
     * null means no day/night result is stored. getLocalIconResource then works it out from
     * currentTime instead.
     */
    public Boolean isDay = null; // 是否為白天

    public WeatherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 载入布局
        LayoutInflater.from(context).inflate(LayoutRes.view_weather_icon, this, true);

        // 找到元件
        localIcon = findViewById(IdRes.weather_icon_local);
        remoteIcon = findViewById(IdRes.weather_icon_remote);
        titleView = findViewById(IdRes.weather_icon_title);

        // 解析屬性
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, WidgetAttributeIds.WeatherIconView);
            try {
                // 保留屬性相容但不套用。
                ta.getBoolean(WidgetAttributeIds.WeatherIconView_showTitle, true);
                iconType = ta.getInt(WidgetAttributeIds.WeatherIconView_iconType, 2);
                // getDimension returns pixels. The -1 default leaves the sizes from the layout in
                // place.
                iconSize = ta.getDimension(WidgetAttributeIds.WeatherIconView_weatherIconSize, -1);
            } finally {
                ta.recycle();
            }
        }

        // 固定不顯示標題文字。
        titleView.setVisibility(View.GONE);

        // 設定圖標尺寸（如果有自定義）
        if (iconSize > 0) {
            // The cast assumes both icons sit directly inside a FrameLayout in the inflated
            // layout. Both get the same square size, truncated to whole pixels.
            FrameLayout.LayoutParams localParams = (FrameLayout.LayoutParams) localIcon.getLayoutParams();
            localParams.width = (int) iconSize;
            localParams.height = (int) iconSize;
            localIcon.setLayoutParams(localParams);

            FrameLayout.LayoutParams remoteParams = (FrameLayout.LayoutParams) remoteIcon.getLayoutParams();
            remoteParams.width = (int) iconSize;
            remoteParams.height = (int) iconSize;
            remoteIcon.setLayoutParams(remoteParams);
        }
    }

    /**
     * 設定天氣資料並更新顯示
     *
     * @param weatherItem 天氣資料
     */
    public void setWeatherItem(TownNowItem weatherItem) {
        if (weatherItem == null) {
            clearWeatherInfo();
            return;
        }

        // 儲存天氣資訊
        this.wxValue = weatherItem.getWxValue();
        this.currentTime = getCurrentTimeString();
        // isDay comes from the current clock and the item. currentTime is used only when this
        // result is null.
        this.isDay = WeatherDayNight.isDay(getContext(), System.currentTimeMillis(), weatherItem);

        loadLocalIcon();
    }

    /**
     * 清除天氣資訊
     */
    private void clearWeatherInfo() {
        // Resets every stored field so a later setIconType or getWxValue sees no weather code.
        wxValue = null;
        currentTime = "";
        isDay = null;

        // 顯示透明預設圖標
        localIcon.setImageResource(MapDrawableIds.ic_weather_transparent);
        localIcon.setVisibility(View.VISIBLE);
        remoteIcon.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
    }

    /**
     * 載入本地圖標資源
     */
    public final void loadLocalIcon() {
        // For a missing, empty or "none" code, the transparent icon is shown.
        if (wxValue == null || wxValue.isEmpty() || "none".equals(wxValue)) {
            localIcon.setImageResource(MapDrawableIds.ic_weather_transparent);
            localIcon.setVisibility(View.VISIBLE);
            remoteIcon.setVisibility(View.GONE);
            return; // 無天氣資料，保持空白
        }

        // An exception while resolving or setting the drawable is caught, and the icon that was
        // showing before stays in place.
        try {
            // 從 WeatherIconTable 取得圖標資源ID
            int iconRes = getLocalIconResource();
            localIcon.setImageResource(iconRes);
            localIcon.setVisibility(View.VISIBLE);
            remoteIcon.setVisibility(View.GONE);

            // 調試資訊
            String.format("Load local icon: wxValue=%s, iconType=%d, iconRes=%d",
                    wxValue, iconType, iconRes);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 取得當前時間字串
     */
    private String getCurrentTimeString() {
        try {
            // Formats the current moment as yyyy-MM-dd HH:mm:ss in the default locale, the string
            // WeatherIcon.isDayFromTimeString reads.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return sdf.format(new Date());
        } catch (Exception e) {
            e.getMessage();
            return "2024-01-01 12:00:00"; // 預設時間
        }
    }

    /**
     * 取得本地圖標資源ID
     */
    private int getLocalIconResource() {
        // 如果有明確的isDay設定，使用它；否則從時間字串計算
        return isDay != null
                ? WeatherIconTable.iconOfWire(wxValue, isDay)
                : WeatherIconTable.iconOfWire(wxValue, WeatherIcon.isDayFromTimeString(currentTime));
    }

    // ===== 公開方法 =====

    /**
     * 設定圖標類型
     *
     * @param iconType 圖標類型
     */
    public void setIconType(int iconType) {
        this.iconType = iconType;
        // Reloads only when a displayable code is present, the same test loadLocalIcon uses for
        // its early return.
        if (wxValue != null && !wxValue.isEmpty() && !"none".equals(wxValue)) {
            loadLocalIcon();
        }
    }

    /**
     * 取得圖標類型
     */
    public int getIconType() {
        return iconType;
    }


    /**
     * 設定是否顯示標題（目前固定隱藏）
     */
    public void setShowTitle(boolean showTitle) {
        // The argument is ignored and the title stays hidden.
        titleView.setVisibility(View.GONE);
    }

    /**
     * 取得當前天氣對應的 wxValue
     */
    public String getWxValue() {
        return wxValue;
    }
}
