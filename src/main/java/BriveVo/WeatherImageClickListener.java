/*
 * Serves five player controls from one click listener chosen by action. Action 0 reloads, 1 opens
 * the speed popup, 2 goes back, 3 opens the image type sheet, and any other value opens the area
 * sheet. The speed popup wires a SpeedSliderListener for live changes and an
 * IntervalSliderListener for touches, then positions and shows the popup through a ViewUpdateTask.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.List;

/** 氣象圖播放器控制項的點擊處理。 */
public final class WeatherImageClickListener implements View.OnClickListener {
    public final int action;
    public final WeatherImagePlayerActivity activity;

    public WeatherImageClickListener(WeatherImagePlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i                    = action;
        WeatherImagePlayerActivity activity = this.activity;
        switch (i) {
            case 0:
                int i3 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                // A reload is skipped without a view model or while busy. Because isReloading is
                // set before loadImages, taps are also ignored until something resets that flag.
                if (activity.viewModel == null) return;
                if (activity.isBusy) return;
                if (activity.isReloading) return;
                Analytics.logRefresh("image_player", "button", null);
                activity.isReloading = true;
                activity.isAnimating = true;
                // The latest observed time and the current uptime are recorded before the load
                // starts.
                activity.lastSource = activity.getLatestObservedAt();
                activity.lastTickMs = SystemClock.uptimeMillis();
                activity.setReloadEnabled(true);
                activity.viewModel.loadImages();
                return;
            case 1:
                WeatherImagePlayerActivity context        = this.activity;
                int i6 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                context.trackEvent("image_speed_open");
                View rootView = context.getLayoutInflater().inflate(R.layout.popup_weather_image_speed, null, false);
                int i7              = R.id.speed_slider;
                // findById can return null. A missing slider or text view falls through to the
                // error at the end of this case.
                Slider slider       = (Slider) ViewLookup.findById(rootView, i7);
                if (slider != null) {
                    int i8          = R.id.speed_value;
                    TextView textView = (TextView) ViewLookup.findById(rootView, i8);
                    if (textView != null) {
                        LinearLayout linearLayout = (LinearLayout) rootView;
                        CacheStore viewRefs = new CacheStore(linearLayout, slider, textView);
                        // The slider spans 0.1 to 5 seconds, and the current interval is clamped
                        // into that range before setValue. For example, 8000 ms gives 5.0 and 50
                        // ms gives 0.1.
                        slider.setValueFrom(0.1f);
                        slider.setValueTo(5.0f);
                        slider.setValue(Math.min(5.0f, Math.max(0.1f, context.intervalMs / 1000.0f)));
                        textView.setText(context.formatSpeedLabel(context.intervalMs));
                        slider.addOnChangeListener(new SpeedSliderListener(context, viewRefs));
                        // This one-element array gives the touch listener a mutable holder that
                        // starts at the interval in effect when the popup opened.
                        int[] localHolder = {context.intervalMs};
                        slider.addOnSliderTouchListener(new IntervalSliderListener(context, localHolder));
                        // -2 is WRAP_CONTENT for both width and height, and true makes the popup
                        // focusable.
                        PopupWindow popupWindowCmp = new PopupWindow((View) linearLayout, -2, -2, true);
                        popupWindowCmp.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindowCmp.setElevation(8.0f);
                        // measure(0, 0) uses UNSPECIFIED specs, giving the popup's natural size
                        // before it is shown so the offsets can be computed.
                        linearLayout.measure(0, 0);
                        int totalHeight = linearLayout.getMeasuredHeight() + context.views.speedButton.getHeight();
                        // Centres the popup over the button: a 200 px button and a 300 px popup
                        // give x = -50.
                        int x        = (context.views.speedButton.getWidth() - linearLayout.getMeasuredWidth()) / 2;
                        // Raises the popup above the button by both heights plus 8 dp. A 300 px
                        // popup, a 120 px button and density 2 give -(420 + 16) = -436.
                        int yOff       = -(totalHeight + Math.round(8.0f * context.getResources().getDisplayMetrics().density));
                        AppUtil.runSafely(new ViewUpdateTask(context, popupWindowCmp, x, yOff), "WeatherImagePlayerActivity.showSpeedPopup");
                        return;
                    }
                    // The id is switched so the error names the text view that was not found.
                    i7 = i8;
                }
                ScreenCaptureHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i7)));
                return;
            case 2:
                int i8 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                activity.logBackPress("toolbar");
                activity.navigateBack();
                return;
            case 3:
                int i9 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                activity.trackEvent("image_category_open");
                List imageTypes = DeviceUtils.getImageTypes(activity.category);
                // The current type is preselected, and selection tag 0 marks this as the image
                // type sheet.
                activity.showOptionSheet(activity.getString(R.string.weather_image_group_type), imageTypes, activity.type, new ImageGroupSelection(activity, 0));
                return;
            default:
                int i10 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                activity.trackEvent("image_area_open");
                List data                   = DeviceUtils.getImageAreas(activity.category, activity.type);
                ObserveImageCategory category = activity.category;
                ObserveImageCategory moistureCategory = ObserveImageCategory.Rainfall;
                // The Rainfall category uses the accumulation heading, and every other category
                // uses the area heading.
                String areaHeader         = activity.getString(category == moistureCategory ? R.string.weather_image_group_accumulation : R.string.weather_image_group_area);
                // The current area is preselected, and selection tag 1 marks this as the area
                // sheet.
                activity.showOptionSheet(areaHeader, data, activity.area, new ImageGroupSelection(activity, 1));
                return;
        }
    }
}
