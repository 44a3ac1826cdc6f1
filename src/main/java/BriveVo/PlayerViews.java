package BriveVo;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.AdBannerView;

/**
 * The views of the weather image player screen (WeatherLayoutIds.activity_satellite_image_player).
 */
public final class PlayerViews {
    public final FrameLayout root;
    public final AdBannerView adBanner;
    public final ImageButton nextButton;
    public final ImageButton playButton;
    public final ImageButton previousButton;
    public final TextView speedButton;
    public final TextView areaChip;
    public final LinearLayout chipRow;
    public final TextView typeChip;
    public final LinearLayout controlPanel;
    public final FrameLayout imageStage;
    public final TouchImageView imageView;
    public final LinearLayout loadingContainer;
    public final TextView loadingStatus;
    public final CircularProgressIndicator progressBar;
    public final Slider slider;
    public final TextView timeline;
    public final LinearLayout timelineBar;
    public final CircularProgressIndicator timelineProgress;
    public final Toolbar toolbar;
    public final TextView updatedToast;

    public PlayerViews(FrameLayout root, AdBannerView adBanner, ImageButton nextButton, ImageButton playButton,
            ImageButton previousButton, TextView speedButton, TextView areaChip, LinearLayout chipRow,
            TextView typeChip, LinearLayout controlPanel, FrameLayout imageStage, TouchImageView imageView,
            LinearLayout loadingContainer, TextView loadingStatus, CircularProgressIndicator progressBar,
            Slider slider, TextView timeline, LinearLayout timelineBar, CircularProgressIndicator timelineProgress,
            Toolbar toolbar, TextView updatedToast) {
        this.root = root;
        this.adBanner = adBanner;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.speedButton = speedButton;
        this.areaChip = areaChip;
        this.chipRow = chipRow;
        this.typeChip = typeChip;
        this.controlPanel = controlPanel;
        this.imageStage = imageStage;
        this.imageView = imageView;
        this.loadingContainer = loadingContainer;
        this.loadingStatus = loadingStatus;
        this.progressBar = progressBar;
        this.slider = slider;
        this.timeline = timeline;
        this.timelineBar = timelineBar;
        this.timelineProgress = timelineProgress;
        this.toolbar = toolbar;
        this.updatedToast = updatedToast;
    }
}
