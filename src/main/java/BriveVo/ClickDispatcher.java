/*
 * Routes a click to one of several handlers chosen by action, casting target, data and extra to
 * the types that action expects. Action 0 logs a refresh and shows a loading view, 1 logs a card
 * click and runs a runnable, 10 opens the detail panel for a UV list row, and every other value
 * applies a choice from an image option sheet to the WeatherImagePlayerActivity held in data.
 * Arguments of the wrong type for the chosen action only fail at click time with
 * ClassCastException.
 */
package BriveVo;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.List;

/**
 * One listener serves three actions. The real types of target, data and extra depend on action: 0
 * is a refresh button, 1 is an info card, 10 is a UV station row, and any other value is an image
 * option sheet.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction and read by the single switch in onClick, so the constructor arguments
     * (callback, data, extra, action) must match the casts each case makes.
     */
    public final int action;
    public final KeyEvent.Callback target;
    public final Object data;
    public final Object extra;

    public ClickDispatcher(KeyEvent.Callback callback, Object data, Object extra, int action) {
        this.action = action;
        this.target = callback;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.action;
        Object extra = this.extra;
        Object data = this.data;
        KeyEvent.Callback callback = this.target;
        switch (mode) {
            case 0:
                ImageView imageView = (ImageView) callback;
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) data;
                Runnable runnable = (Runnable) extra;
                // Analytics is sent only for an enabled button and its failures are ignored; the
                // loading view is shown either way.
                if (imageView.isEnabled()) {
                    try {
                        AnalyticsEvents.logRefresh(NewsFilter.categoryFor(view.getContext(), "home"), "button", null);
                    } catch (Exception | Error ignored) {
                    }
                }
                loadingViewHolder.showWithDelay(runnable);
                return;
            case 1:
                View targetView = (View) callback;
                String cardName = (String) data;
                Runnable runnable2 = (Runnable) extra;
                // The click is logged before the card's runnable runs, so it is recorded even if
                // the runnable throws.
                CardUtils.logCardClick(targetView, cardName);
                runnable2.run();
                return;
            case 10: {
                // A UV station row (data is its UviViewHolder): selects the station as a tap on its
                // map marker does, opening its detail panel.
                UviViewHolder rowHolder = (UviViewHolder) data;
                int position = rowHolder.getBindingAdapterPosition();
                UviAdapter uviAdapter = rowHolder.adapter;
                // Does nothing when the row is no longer bound (position -1) or lies past the list
                // end; a null site or a name missing from siteItemMap also does nothing.
                if (position >= 0 && position < uviAdapter.items.size()) {
                    com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem site =
                            (com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVISiteItem) uviAdapter.items.get(position);
                    UviDisplayItem displayItem = site == null ? null : uviAdapter.activity.siteItemMap.get(site.SiteName);
                    if (displayItem != null) {
                        uviAdapter.activity.onPanelEvent(displayItem);
                    }
                }
                return;
            }
            default:
                BottomSheetDialog popupWindow = (BottomSheetDialog) callback;
                ImageGroupSelection groupHolder = (ImageGroupSelection) data;
                TypedValue2 value = (TypedValue2) extra;
                int none = WeatherImagePlayerActivity.DEFAULT_SECTION;
                // The sheet closes before any check, so picking the option already shown still
                // dismisses it.
                popupWindow.dismiss();
                Object selected = value.value;
                int groupType = groupHolder.groupType;
                WeatherImagePlayerActivity weatherImagePlayerActivity = groupHolder.activity;
                // groupType 0 means the choice is an ObserveImageType; any other value treats it
                // as an ObserveImageArea.
                switch (groupType) {
                    case 0:
                        ObserveImageType observeImageType = (ObserveImageType) selected;
                        // Reference comparison: choosing the type already shown changes nothing.
                        if (observeImageType == weatherImagePlayerActivity.type) {
                            return;
                        }
                        weatherImagePlayerActivity.type = observeImageType;
                        List imageAreas = DeviceUtils.getImageAreas(weatherImagePlayerActivity.category, observeImageType);
                        // When the new type has areas and findComponentIndex returns 0 for the
                        // current area, the area is replaced by the first entry's value.
                        if (!imageAreas.isEmpty() && DeviceUtils.findComponentIndex(imageAreas, weatherImagePlayerActivity.area) == 0) {
                            weatherImagePlayerActivity.area = (ObserveImageArea) ((TypedValue2) imageAreas.get(0)).value;
                        }
                        ObserveImageCategory observeImageCategory = weatherImagePlayerActivity.category;
                        ObserveImageType observeImageType2 = weatherImagePlayerActivity.type;
                        if (observeImageCategory != null && observeImageType2 != null) {
                            LocalSettings.getInstance(weatherImagePlayerActivity);
                            // Stores the type per category under a key built from enum names, e.g.
                            // category X gives key weather_image_type_X.
                            LocalSettings.setString("weather_image_type_".concat(observeImageCategory.name()), observeImageType2.name());
                        }
                        // The area is saved even if the user did not pick it, since the type
                        // change above may have replaced it.
                        CacheInitializer.saveObserveImageArea(weatherImagePlayerActivity, weatherImagePlayerActivity.category, weatherImagePlayerActivity.area);
                        // Chips are updated first, then applySelection runs with the new type and
                        // area.
                        weatherImagePlayerActivity.updateChips();
                        weatherImagePlayerActivity.applySelection();
                        return;
                    default:
                        ObserveImageArea observeImageArea = (ObserveImageArea) selected;
                        // A same-area choice returns early; otherwise only the area changes and is
                        // saved, and the type is kept.
                        if (observeImageArea == weatherImagePlayerActivity.area) {
                            return;
                        }
                        weatherImagePlayerActivity.area = observeImageArea;
                        CacheInitializer.saveObserveImageArea(weatherImagePlayerActivity, weatherImagePlayerActivity.category, observeImageArea);
                        weatherImagePlayerActivity.updateChips();
                        weatherImagePlayerActivity.applySelection();
                        return;
                }
        }
    }
}
