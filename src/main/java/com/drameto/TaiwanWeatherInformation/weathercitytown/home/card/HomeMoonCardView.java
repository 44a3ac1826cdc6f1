/*
 * Shows the current moon phase, illumination, rise and set times, and the days until the next new
 * and full moon for a location. updateMoon computes everything with MoonInfo.compute for the
 * current time and fills the text views and both MoonView instances. onMeasure resizes the moon
 * image to about a third of the content width and moves the text block's end margin by the same
 * amount before the normal LinearLayout pass. Any failure in updateMoon hides the whole card.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.Helpers;
import BriveVo.MoonInfo;
import BriveVo.MoonCalculation;
import BriveVo.ButtonClickListener;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonView;

import java.util.Date;

public class HomeMoonCardView extends LinearLayout {

    public static final int DEFAULT_FLAGS;

    public final MoonView moonIcon;

    public final TextView titleText;

    public final MoonView moonImage;

    public final View textBlock;

    public final TextView illuminationText;

    public final TextView riseText;

    public final TextView setTimeText;

    public final TextView nextNewText;

    public final TextView nextFullText;

    /**
     * latitude, longitude and hasLocation keep the last values passed to updateMoon; hasLocation
     * becomes true on the first call and is never reset here.
     */
    public double latitude;

    public double longitude;

    public boolean hasLocation;

    static {
        DEFAULT_FLAGS = 0;
    }

    public HomeMoonCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        // 16dp of padding on every side, truncated to whole px.
        int dp = (int) (16.0f * getResources().getDisplayMetrics().density);
        setPadding(dp, dp, dp, dp);
        LayoutInflater.from(context).inflate(LayoutIds.view_home_moon_card, this, true);
        this.moonIcon = findViewById(ResourceIds3.moon_card_icon);
        this.titleText = findViewById(ResourceIds3.moon_card_title);
        this.moonImage = findViewById(ResourceIds3.moon_image);
        this.textBlock = findViewById(ResourceIds3.moon_text_block);
        this.illuminationText = findViewById(ResourceIds3.moon_illumination);
        this.riseText = findViewById(ResourceIds3.moon_rise);
        this.setTimeText = findViewById(ResourceIds3.moon_set);
        this.nextNewText = findViewById(ResourceIds3.moon_next_new);
        this.nextFullText = findViewById(ResourceIds3.moon_next_full);
        // The whole card is clickable through ButtonClickListener with code 20.
        setOnClickListener(new ButtonClickListener(20, this));
    }

    // 依可用寬度調整月亮圖大小，並讓文字區塊的 end margin 讓出該寬度
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        // Skips the resizing when the width is unknown (0) or either view is missing from the
        // layout.
        if (contentWidth > 0 && moonImage != null && textBlock != null) {
            float density = getResources().getDisplayMetrics().density;
            int maxMoon = Math.round(122.0f * density);
            int minMoon = Math.round(84.0f * density);
            int marginPx = Math.round(4.0f * density);
            // The size is 33.5% of the content width, kept between 84dp and 122dp; e.g. at density
            // 1 a 300 px width gives round(100.5) = 101, and 400 px gives 134, clamped to 122.
            int size = Math.max(minMoon, Math.min(maxMoon, Math.round(contentWidth * 0.335f)));
            ViewGroup.LayoutParams lp = moonImage.getLayoutParams();
            // Only the width is compared; both sides are then set so the image stays square.
            if (lp != null && lp.width != size) {
                lp.width = size;
                lp.height = size;
            }
            ViewGroup.LayoutParams layoutParams = textBlock.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams side = (MarginLayoutParams) layoutParams;
                // The text block's end margin reserves the moon's width plus 4dp so text stays
                // clear of the image.
                int intMoonMargin = size + marginPx;
                if (side.getMarginEnd() != intMoonMargin) {
                    side.setMarginEnd(intMoonMargin);
                }
            }
        }
        // super runs last so the params changed above take effect in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void updateMoon(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasLocation = true;
        try {
            Date now = new Date();
            MoonInfo moonData = MoonInfo.compute(latitude, longitude, now, MoonCalculation.timeZone);
            Date calculatedAt = moonData.baseDate;
            double illuminationRatio = moonData.phase;
            // The phase fraction becomes a whole percent; e.g. 0.473 gives 47.
            int illuminationPercent = (int) Math.round(illuminationRatio * 100.0d);
            // Makes the card visible again after an earlier failed call had hidden it.
            setVisibility(VISIBLE);
            this.titleText.setText(Helpers.moonPhaseName(moonData.phaseIndex));
            this.moonIcon.setPhase(illuminationRatio, moonData.angle);
            this.moonImage.setPhase(illuminationRatio, moonData.angle);
            this.illuminationText.setText(illuminationPercent + "%");
            this.riseText.setText(MoonCalculation.formatRiseSet(moonData.moonrise, moonData.moonriseNext, now));
            this.setTimeText.setText(MoonCalculation.formatRiseSet(moonData.moonset, moonData.moonsetNext, now));
            TextView textView = this.nextNewText;
            Date nextNewMoon = moonData.nextNew;
            // The day count comes from milliseconds divided by 86400000 and rounded, counted from
            // moonData.baseDate rather than now; e.g. 3.6 days shows as 4.
            textView.setText("下次新月：".concat(MoonCalculation.formatDaysAway((int) Math.round((nextNewMoon.getTime() - calculatedAt.getTime()) / 86400000.0d), nextNewMoon)));
            TextView textView2 = this.nextFullText;
            Date nextFullMoon = moonData.nextFull;
            textView2.setText("下次滿月：".concat(MoonCalculation.formatDaysAway((int) Math.round((nextFullMoon.getTime() - calculatedAt.getTime()) / 86400000.0d), nextFullMoon)));
        } catch (Exception ignored) {
            // Any exception during computation or formatting hides the card instead of showing
            // partial values.
            setVisibility(GONE);
        }
    }

}
