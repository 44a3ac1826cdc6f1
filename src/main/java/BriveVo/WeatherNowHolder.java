/*
 * Holds the views of one current-weather station card and fills them from an
 * ObserveWeatherNowItem. bindSite writes the name, city and town, and observation time;
 * bindWeather writes the measurements and colours the temperature, humidity, rainfall and wind
 * parts. Every view is looked up once in the constructor and may be null when the layout lacks it,
 * so each write is guarded. bindWeather reads the Resources of owner.context, which it casts to
 * WeatherNowActivity, and a click on the card goes to a ClickHandler with code 3.
 */
package BriveVo;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.ui.view.WindDirectionView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ObserveWeatherNowItem;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

/**
 * WeatherNow card ViewHolder
 */
public final class WeatherNowHolder extends BaseViewHolder {

    // UI elements
    public final TextView siteNameView;
    public final TextView locationView;
    public final TextView obsTimeView;

    public final View tempCard;
    public final TextView tempLabel;
    public final TextView tempView;
    public final TextView tempUnitView;

    public final View humdCard;
    public final TextView humdLabel;
    public final TextView humdView;
    public final TextView humdUnitView;

    public final TextView presView;

    public final View rainCard;
    public final TextView h24rView;
    public final TextView rainLabel;


    public final View windCard;
    public final TextView windLabel;
    public final ImageView windDirView;
    public final TextView windSpeedView;
    public final TextView windUnitView;
    public final TextView windDegreeView;

    public final SduiBlockAdapter owner;

    public WeatherNowHolder(SduiBlockAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;

        // findViewById returns null for ids that this layout lacks, so the bind methods check each
        // field before using it.
        siteNameView = itemView.findViewById(WidgetIds.sitename);
        locationView = itemView.findViewById(WidgetIds.location);
        obsTimeView = itemView.findViewById(WidgetIds.obsTime);

        tempCard = itemView.findViewById(WidgetIds.temp_card);
        tempView = itemView.findViewById(WidgetIds.temp);
        tempLabel = itemView.findViewById(WidgetIds.temp_label);
        tempUnitView=itemView.findViewById(WidgetIds.temp_unit);

        humdCard = itemView.findViewById(WidgetIds.humd_card);
        humdView = itemView.findViewById(WidgetIds.humd);
        humdLabel = itemView.findViewById(WidgetIds.humd_label);
        humdUnitView=itemView.findViewById(WidgetIds.humd_unit);

        presView = itemView.findViewById(WidgetIds.pres);

        rainCard = itemView.findViewById(WidgetIds.rain_card);
        h24rView = itemView.findViewById(WidgetIds.h24r);
        rainLabel = itemView.findViewById(WidgetIds.rain_label);

        windCard = itemView.findViewById(WidgetIds.wind_card);
        windLabel = itemView.findViewById(WidgetIds.wind_label);
        windDirView = itemView.findViewById(WidgetIds.wdir);
        windSpeedView = itemView.findViewById(WidgetIds.wdsd);
        windUnitView=itemView.findViewById(WidgetIds.wind_unit);
        windDegreeView=itemView.findViewById(WidgetIds.wdir_degree);

        // The click listener is registered once per holder, not on every bind.
        itemView.setOnClickListener(new ClickHandler(3, this));
    }


    /**
     * Bind site information
     */
    public final void bindSite(ObserveWeatherNowItem item) {
        if (siteNameView != null) {
            // A null name shows "--", but an empty name is written as it is.
            String displayName = item.name != null ? item.name : "--";
            siteNameView.setText(displayName);
        }

        if (locationView != null) {
            int style = android.graphics.Typeface.NORMAL;
            StringBuilder location = new StringBuilder();

            // City and town are trimmed and joined by one space, and blank parts are left out.
            // Example: city "A " and town " B" give "A B", a town alone gives just the town, and
            // neither gives "--".
            if (item.city != null && !item.city.trim().isEmpty()) {
                location.append(item.city.trim());
            }

            if (item.town != null && !item.town.trim().isEmpty()) {
                if (location.length() > 0) {
                    location.append(" ");
                }
                location.append(item.town.trim());
            }

            String locationText = location.length() > 0 ? location.toString() : "--";
            locationView.setText(locationText);
        }

        if (obsTimeView != null) {
            // The pattern asks for month/day followed by hour:minute.
            String formattedTime = item.getFormattedObservationTime("MM/dd HH:mm");
            obsTimeView.setText(formattedTime);
        }
    }

    /**
     * Bind weather data values
     */
    public final void bindWeather(ObserveWeatherNowItem item) {
        // owner.context must be a WeatherNowActivity; any other context throws ClassCastException
        // here, outside every try block.
        WeatherNowActivity activity = (WeatherNowActivity) owner.context;
        // The corner radius is in dp, and each card multiplies it by the display density: 12 × 3.0
        // = 36 px on a density-3 screen.
        final int cardCornerRadiusDp = 12;

        // Temperature
        if (tempView != null) {
            // An exception in any section returns from bindWeather, so the later sections
            // (humidity, pressure, rain, wind) keep whatever they showed before.
            try {
                tempView.setText(item.getTEMP_ValueString());

                Double temp = item.TEMP;
                // The index is checked separately against each table's length, and an index out of
                // range, including a negative one, uses the null colour resources.
                int tempBgIndex = ColorTemperatureTables.toColorIndex(temp);
                int tempBgColorId;
                if (tempBgIndex >= 0 && tempBgIndex < ColorTemperatureTables.backgroundColors.length) {
                    tempBgColorId = ColorTemperatureTables.backgroundColors[tempBgIndex];
                } else {
                    tempBgColorId = BriveVoResourceIds.index_color_temperature_bg_null;
                }
                int resolvedTempBgColor = activity.getResources().getColor(tempBgColorId, null);

                int tempTextIndex = ColorTemperatureTables.toColorIndex(temp);
                int tempTextColorId;
                if (tempTextIndex >= 0 && tempTextIndex < ColorTemperatureTables.textColors.length) {
                    tempTextColorId = ColorTemperatureTables.textColors[tempTextIndex];
                } else {
                    tempTextColorId = BriveVoResourceIds.index_color_temperature_textcolor_null;
                }
                int resolvedTempTextColor = activity.getResources().getColor(tempTextColorId, null);

                // A new GradientDrawable is made on every bind, so cards do not share one mutable
                // background.
                if (tempCard != null) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(cardCornerRadiusDp * activity.getResources().getDisplayMetrics().density);
                    shape.setColor(resolvedTempBgColor);
                    tempCard.setBackground(shape);
                }

                if (tempLabel != null) {
                    tempLabel.setTextColor(resolvedTempTextColor);
                }

                tempView.setTextColor(resolvedTempTextColor);
                if (tempUnitView != null) {
                    tempUnitView.setTextColor(resolvedTempTextColor);
                }

            } catch (Exception e) {
                return;
            }
        }

        // Humidity
        if (humdView != null) {
            try {
                humdView.setText(item.getHUMD_ValueString());

                Double humd = item.HUMD;
                // HumidityColors gives colour ints directly, whereas temperature goes through
                // resource ids.
                int humdBgColorResolved = HumidityColors.getBackgroundColor(humd, activity);
                int humdTextColorResolved = HumidityColors.getTextColor(humd, activity);

                if (humdCard != null) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(cardCornerRadiusDp * activity.getResources().getDisplayMetrics().density);
                    shape.setColor(humdBgColorResolved);
                    humdCard.setBackground(shape);
                }

                if (humdLabel != null) {
                    humdLabel.setTextColor(humdTextColorResolved);
                }

                humdView.setTextColor(humdTextColorResolved);
                if (humdUnitView != null) {
                    humdUnitView.setTextColor(humdTextColorResolved);
                }

            } catch (Exception e) {
                return;
            }
        }

        // Pressure
        try {
            // Pressure has no card or colouring; only its text is written.
            if (presView != null) {
                presView.setText(item.getPRES_ValueString());
            }
        } catch (Exception e) {
            return;
        }

        // 24h Rainfall
        if (h24rView != null) {
            try {
                h24rView.setText(item.getH24R_ValueString());

                // Apply warning text color
                int rainWarningLevel = RainfallColors.level(item.rainfallToday);
                int resolvedRainTextColor = activity.getColor(RainfallColors.colors[rainWarningLevel]);

                if (rainLabel != null) {
                    rainLabel.setTextColor(resolvedRainTextColor);
                }
                h24rView.setTextColor(resolvedRainTextColor);
            } catch (Exception e) {
                return;
            }
        }

        // Wind Direction
        try {
            if (windDirView != null) {
                // The direction and arrow are set only when the view is a WindDirectionView; a
                // plain ImageView keeps its image.
                if (windDirView instanceof WindDirectionView) {
                    Double wdirValue = item.WDIR;
                    // A missing direction is drawn as 0 degrees, while the degree text still comes
                    // from getWDIR_ValueString.
                    float wdir = (wdirValue != null) ? wdirValue.floatValue() : 0f;
                    ((WindDirectionView) windDirView).setWindDirection(wdir);
                    int arrowColor = Color.WHITE;
                    ((WindDirectionView) windDirView).setArrowColor(arrowColor);
                }
            }

            if (windDegreeView != null) {
                // A degree sign is appended to whatever text the item returns, so "270" becomes
                // "270°".
                windDegreeView.setText(item.getWDIR_ValueString() + "°");
            }
        } catch (Exception e) {
            return;
        }

        // Wind Speed
        if (windSpeedView != null) {
            try {
                windSpeedView.setText(item.getWDSD_ValueString());

                // The wind texts are always white, whatever the speed value.
                int windTextColor = Color.WHITE;
                if (windLabel != null) {
                    windLabel.setTextColor(windTextColor);
                }
                windSpeedView.setTextColor(windTextColor);
                if (windUnitView != null) {
                    windUnitView.setTextColor(windTextColor);
                }
            } catch (Exception e) {
                return;
            }
        }
    }

}
