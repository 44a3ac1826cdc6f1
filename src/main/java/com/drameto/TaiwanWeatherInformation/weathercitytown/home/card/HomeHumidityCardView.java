/*
 * Shows humidity readings in a home card: the constructor inflates the layout and looks up the
 * drop view and the text fields, which other code fills in. Tapping goes through
 * CardUtils.makeClickableWithRipple with the "humidity" tag and an ActionRunnable2 built with code
 * 6. Reloading is delegated to a Runnable set from outside, so reload does nothing until
 * setReloadHandler has been called.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.CardUtils;
import BriveVo.ActionRunnable2;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.ReloadableCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class HomeHumidityCardView extends FrameLayout implements ReloadableCard {

    /**
     * Set to 0 in the static block and read nowhere in this class.
     */
    public static final int DEFAULT_FLAGS;

    public final HumidityDropView dropView;

    public final TextView levelText;

    public final TextView descText;

    public final TextView stationText;

    public final TextView timeText;

    public Runnable reloadHandler;

    static {
        DEFAULT_FLAGS = 0;
    }

    public HomeHumidityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        // 16dp of padding on every side, truncated to whole px.
        int dp = (int) (16.0f * getResources().getDisplayMetrics().density);
        setPadding(dp, dp, dp, dp);
        LayoutInflater.from(context).inflate(LayoutIds.view_home_humidity_card, this, true);
        this.dropView = findViewById(ResourceIds3.humidity_drop);
        this.levelText = findViewById(ResourceIds3.humidity_level);
        this.descText = findViewById(ResourceIds3.humidity_desc);
        this.stationText = findViewById(ResourceIds3.humidity_station);
        this.timeText = findViewById(ResourceIds3.humidity_time);
        CardUtils.makeClickableWithRipple(
                this,
                "humidity",
                new ActionRunnable2(
                        6,
                        this));
    }

    /**
     * Looks the button up in the inflated layout on every call, so callers can wire it to the same
     * action as reloadHandler.
     */
    public ImageView getReloadIcon() {
        return findViewById(ResourceIds3.btn_card_reload);
    }

    @Override
    public final void reload() {
        // A reload before any handler is set is silently ignored.
        if (this.reloadHandler != null) {
            this.reloadHandler.run();
        }
    }

    public void setReloadHandler(Runnable handler) {
        // Replaces any earlier handler; passing null turns reload off again.
        this.reloadHandler = handler;
    }
}
