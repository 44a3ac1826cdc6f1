package BriveVo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;

/**
 * Holds the air-quality screen's station list, kind buttons and bottom sheet. The activity
 * creates it in setupMapTypeButtons and wires the parts into it.
 */
public final class AirQualityController {
    public final AirQualityActivity activity;
    // One entry per kind button (AQI, PM2.5 ...), in the order of the segment group.
    public final ButtonShowKindIndex[] buttons;
    // The list parts stay null when the layout has no station list.
    public RecyclerView recyclerView;
    public WeatherListAdapter adapter;
    public MaterialButtonToggleGroup segmentGroup;
    public BottomSheetBehavior bottomSheetBehavior;
    public CacheFailedCallback cacheFailedCallback;

    public AirQualityController(AirQualityActivity activity, ButtonShowKindIndex[] buttons) {
        this.activity = activity;
        this.buttons = buttons;
    }
}
