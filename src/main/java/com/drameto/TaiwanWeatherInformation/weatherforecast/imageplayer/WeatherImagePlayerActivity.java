/*
 * Runs a player that steps through a series of weather image frames for one category, type and
 * area. onCreate binds the layout's views and resolves the selection from intent extras and from
 * settings saved per category. It then hands the selection to ObserveImageViewModel and starts its
 * loading, and wires the toolbar, option chips, speed button and tap-to-toggle panels.
 * ImageLoadListener holds the frame list that loadCurrentFrame reads when it fetches one frame
 * through Glide, and ImagePlayer holds the play, previous, next and slider views that
 * setControlsEnabled and finishLoading adjust. Playback is stopped in onPause, and pending
 * callbacks are removed in onDestroy.
 */
package com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import BriveVo.AdBannerLoader;
import BriveVo.EventHandle;
import BriveVo.AdUnitIds;
import BriveVo.ActionModeCallback;
import BriveVo.ActivityRef2;
import BriveVo.AnalyticsEvents;
import BriveVo.AppUtils;
import BriveVo.BaseActivity2;
import BriveVo.ScreenCaptureHelper;
import BriveVo.ButtonClickListener;
import BriveVo.ClickDispatcher;
import BriveVo.ControlPanelAnimator;
import BriveVo.DeferredActionRunnable;
import BriveVo.DeviceUtils;
import BriveVo.DrawableIds2;
import BriveVo.ImageGroupSelection;
import BriveVo.ImageLoadListener;
import BriveVo.ImagePlayer;
import BriveVo.LocalSettings;
import BriveVo.MenuIds;
import BriveVo.MultiTypeHandler;
import BriveVo.ObserveImageViewModel;
import BriveVo.ImagePlayerTask;
import BriveVo.PlayerViews;
import BriveVo.AppUtil;
import BriveVo.ShareParams;
import BriveVo.CommentHeader;
import BriveVo.StringIds;
import BriveVo.ObserveImageViewModelFactory;
import BriveVo.TaskDispatcher4;
import BriveVo.TaskRunnable3;
import BriveVo.TypedValue2;
import BriveVo.ViewIds2;
import BriveVo.ViewLookup;
import BriveVo.WeatherImageClickListener;
import BriveVo.WeatherImageTarget;
import BriveVo.WeatherLayoutIds;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.AdBannerView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class WeatherImagePlayerActivity extends BaseActivity2 {
    public static final int DEFAULT_SECTION = 0;

    public ObserveImageViewModel viewModel;
    public List frames;
    public PlayerViews views;
    public ImageLoadListener frameController;
    public ImagePlayer playerControls;
    public TouchImageView imageView;
    public CircularProgressIndicator progressIndicator;
    public TextView statusText;

    public View reloadView;
    public View reloadIcon;
    public View reloadProgress;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastTickMs = 0L;
    /**
     * isBusy and isReloading decide the reload button's state when the options menu is created, so
     * a menu built during a load shows the progress indicator.
     */
    public boolean isReloading = false;
    public boolean isBusy = false;
    /**
     * Set while the loading container covers the controls; finishLoading only restores the
     * controls when this is true.
     */
    public boolean controlsDisabled = false;
    public boolean isAnimating = false;
    public String lastSource = null;

    /**
     * Frame interval in milliseconds. onCreate replaces it with the value saved for the category
     * when that value lies between 100 and 5000, and passes it to playerControls.offset.
     */
    public int intervalMs = 500;

    /**
     * Defaults used when the intent carries no extra, or an unusable one, for category, type or
     * area.
     */
    public ObserveImageCategory category = ObserveImageCategory.Satellite;
    public ObserveImageType type = ObserveImageType.TYPE_1;
    public ObserveImageArea area = ObserveImageArea.AREA_2;

    public int currentIndex = 0;
    /**
     * Starts at -1 so that currentIndex 0 differs from it on the first call to loadCurrentFrame
     * and is loaded.
     */
    public int lastIndex = -1;
    /**
     * Blocks a second Glide request while one is set up; onPause and onDestroy clear it.
     */
    public boolean isLoadingFrame = false;

    /**
     * Both tasks are removed from handler in onDestroy so neither runs after the views are
     * released.
     */
    public final ImagePlayerTask tickRunnable = new ImagePlayerTask(this, 0);
    public final ImagePlayerTask seekRunnable = new ImagePlayerTask(this, 1);

    @Override public final int getAppBarLayoutId() { return ViewIds2.toolbar; }

    @Override public final String getScreenName() { return "image_player"; }

    @Override public final String getCurrentScreenName() { return "image_player"; }

    @Override public final int getTabIndex() { return 0; }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume logs the screen view itself with a "kind" parameter, so the automatic log is
        // switched off here.
        autoLogScreenView = false;

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent; its root must be a FrameLayout because
        // PlayerViews receives it cast to that type.
        View view = layoutInflater.inflate(WeatherLayoutIds.activity_satellite_image_player, null, false);
        PlayerViews binding = null;
        int missingId;
        // Each lookup records its id in missingId before it runs, and a null result breaks out of
        // the block with binding still null. The error below can then name the exact missing view.
        lookup:
        {
            missingId = ViewIds2.ad_banner;
            AdBannerView adBanner = (AdBannerView) ViewLookup.findById(view, missingId);
            if (adBanner == null) break lookup;
            missingId = ViewIds2.button_next;
            ImageButton buttonNext = (ImageButton) ViewLookup.findById(view, missingId);
            if (buttonNext == null) break lookup;
            missingId = ViewIds2.button_play;
            ImageButton buttonPlay = (ImageButton) ViewLookup.findById(view, missingId);
            if (buttonPlay == null) break lookup;
            missingId = ViewIds2.button_previous;
            ImageButton buttonPrevious = (ImageButton) ViewLookup.findById(view, missingId);
            if (buttonPrevious == null) break lookup;
            missingId = ViewIds2.button_speed;
            TextView buttonSpeed = (TextView) ViewLookup.findById(view, missingId);
            if (buttonSpeed == null) break lookup;
            missingId = ViewIds2.chip_area;
            TextView chipArea = (TextView) ViewLookup.findById(view, missingId);
            if (chipArea == null) break lookup;
            missingId = ViewIds2.chip_row;
            LinearLayout chipRow = (LinearLayout) ViewLookup.findById(view, missingId);
            if (chipRow == null) break lookup;
            missingId = ViewIds2.chip_type;
            TextView chipType = (TextView) ViewLookup.findById(view, missingId);
            if (chipType == null) break lookup;
            missingId = ViewIds2.control_panel;
            LinearLayout controlPanel = (LinearLayout) ViewLookup.findById(view, missingId);
            if (controlPanel == null) break lookup;
            missingId = ViewIds2.image_stage;
            FrameLayout imageStage = (FrameLayout) ViewLookup.findById(view, missingId);
            if (imageStage == null) break lookup;
            missingId = ViewIds2.imageview;
            TouchImageView touchImageView = (TouchImageView) ViewLookup.findById(view, missingId);
            if (touchImageView == null) break lookup;
            missingId = ViewIds2.loading_container;
            LinearLayout loadingContainer = (LinearLayout) ViewLookup.findById(view, missingId);
            if (loadingContainer == null) break lookup;
            missingId = ViewIds2.loading_status;
            TextView loadingStatus = (TextView) ViewLookup.findById(view, missingId);
            if (loadingStatus == null) break lookup;
            missingId = ViewIds2.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewLookup.findById(view, missingId);
            if (progressBar == null) break lookup;
            missingId = ViewIds2.seekbar_time;
            Slider seekbarTime = (Slider) ViewLookup.findById(view, missingId);
            if (seekbarTime == null) break lookup;
            missingId = ViewIds2.timeline;
            TextView timeline = (TextView) ViewLookup.findById(view, missingId);
            if (timeline == null) break lookup;
            missingId = ViewIds2.timeline_bar;
            LinearLayout timelineBar = (LinearLayout) ViewLookup.findById(view, missingId);
            if (timelineBar == null) break lookup;
            missingId = ViewIds2.timeline_progress;
            CircularProgressIndicator timelineProgress = (CircularProgressIndicator) ViewLookup.findById(view, missingId);
            if (timelineProgress == null) break lookup;
            missingId = ViewIds2.toolbar;
            Toolbar toolbarView = (Toolbar) ViewLookup.findById(view, missingId);
            if (toolbarView == null) break lookup;
            missingId = ViewIds2.updated_toast;
            TextView updatedToast = (TextView) ViewLookup.findById(view, missingId);
            if (updatedToast == null) break lookup;
            binding = new PlayerViews((FrameLayout) view, adBanner, buttonNext, buttonPlay, buttonPrevious,
                    buttonSpeed, chipArea, chipRow, chipType, controlPanel, imageStage, touchImageView,
                    loadingContainer, loadingStatus, progressBar, seekbarTime, timeline, timelineBar,
                    timelineProgress, toolbarView, updatedToast);
        }
        // A null binding means one lookup failed. The failure is reported with the resource name
        // of missingId, and onCreate returns before any field that depends on views is set.
        if (binding == null) {
            ScreenCaptureHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        views = binding;
        setContentView(view);
        statusText = views.loadingStatus;
        // getEnumExtra returns the field's current default when an extra is absent or cannot be
        // turned into the enum.
        category = (ObserveImageCategory) getEnumExtra("category", ObserveImageCategory.class, category);
        type = (ObserveImageType) getEnumExtra("type", ObserveImageType.class, type);
        area = (ObserveImageArea) getEnumExtra("area", ObserveImageArea.class, area);

        // Restore the type last chosen for this category if it is still offered.
        ObserveImageCategory typeCategory = category;
        ObserveImageType selectedType = type;
        if (typeCategory != null) {
            // The key joins a fixed prefix with the enum constant name, e.g.
            // "weather_image_type_Satellite". A stored name that valueOf no longer accepts falls
            // back to null and the intent's type stays.
            String savedType = LocalSettings.getInstance(this).getString("weather_image_type_" + typeCategory.name(), null);
            ObserveImageType restoredType;
            if (savedType != null && !savedType.trim().isEmpty()) {
                try {
                    restoredType = ObserveImageType.valueOf(savedType);
                } catch (Exception | Error e) {
                    restoredType = null;
                }
            } else {
                restoredType = null;
            }
            if (restoredType != null) {
                List typeOptions = DeviceUtils.getImageTypes(typeCategory);
                // findComponentIndex gives the same resource id that updateChips shows. A nonzero
                // result means the saved type is among the offered options, and an empty option
                // list accepts any saved value.
                if (typeOptions.isEmpty() || DeviceUtils.findComponentIndex(typeOptions, restoredType) != 0) {
                    selectedType = restoredType;
                }
            }
        }
        type = selectedType;

        // Restore the area last chosen for this category if it is still offered.
        ObserveImageCategory areaCategory = category;
        ObserveImageArea selectedArea = area;
        if (areaCategory != null) {
            // Runs after the type is restored, so the key and checks for the area use the same
            // pattern as for the type.
            String savedArea = LocalSettings.getInstance(this).getString("weather_image_area_" + areaCategory.name(), null);
            ObserveImageArea restoredArea;
            if (savedArea != null && !savedArea.trim().isEmpty()) {
                try {
                    restoredArea = ObserveImageArea.valueOf(savedArea);
                } catch (Exception | Error e) {
                    restoredArea = null;
                }
            } else {
                restoredArea = null;
            }
            if (restoredArea != null) {
                // Area options are looked up with selectedType, the type just restored, so the
                // check matches the type this screen will actually use.
                List areaOptions = DeviceUtils.getImageAreas(areaCategory, selectedType);
                if (areaOptions.isEmpty() || DeviceUtils.findComponentIndex(areaOptions, restoredArea) != 0) {
                    selectedArea = restoredArea;
                }
            }
        }
        area = selectedArea;

        String title = getStringExtra("title", "");
        // A blank or missing "title" extra falls back to the category's own title resource.
        setTitle(title == null || title.trim().isEmpty() ? getString(category.getTitleRes()) : title);

        imageView = views.imageView;
        progressIndicator = views.progressBar;
        // The loading container starts hidden; showStatus makes it visible again.
        views.loadingContainer.setVisibility(View.GONE);

        frameController = new ImageLoadListener(views, this);
        playerControls = new ImagePlayer(views, this);
        // Holds the category name in lower case, e.g. "radar" for Radar, or null without a
        // category.
        playerControls.previous = category != null
                ? category.name().toLowerCase(Locale.ROOT)
                : null;
        frameController.tracker = new CommentHeader(11, this);

        playerControls.next = new ActivityRef2(13, this);

        // The factory gives the model its API client.
        ViewModelProvider.Factory factory = new ObserveImageViewModelFactory(getApplication());
        ViewModelStore store = getViewModelStore();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // provider.get needs the Kotlin class, and its qualified name forms the key.
        KClass modelClass = JvmClassMappingKt.getKotlinClass(ObserveImageViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key can be built.
        if (qualifiedName == null) {
            MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key equals the default key that ViewModelProvider uses for a class, so this returns
        // the same instance a plain get would. The store keeps it across configuration changes.
        viewModel = (ObserveImageViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
        View rootView = views.root;
        // Posting to the root runs the task on the main thread after onCreate returns. The task is
        // skipped entirely if the root is null.
        DeferredActionRunnable deferred = new DeferredActionRunnable(0, this);
        if (rootView != null) {
            rootView.post(deferred);
        }

        ObserveImageViewModel model = viewModel;
        if (model != null) {
            // The resolved selection is copied into the model before selectFrames and loadImages,
            // so both work on the values restored above.
            model.category = category;
            model.type = type;
            model.area = area;
            model.selectFrames();
            viewModel.loadImages();
        }

        Toolbar toolbar = views.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(DrawableIds2.ic_player_arrow_back);
        toolbar.setNavigationOnClickListener(new WeatherImageClickListener(this, 2));

        // Categories with no image types hide the whole chip row. Click listeners and chip texts
        // are set up only when there are types to choose.
        if (DeviceUtils.getImageTypes(category).isEmpty()) {
            views.chipRow.setVisibility(View.GONE);
        } else {
            views.chipRow.setVisibility(View.VISIBLE);
            views.typeChip.setOnClickListener(new WeatherImageClickListener(this, 3));
            views.areaChip.setOnClickListener(new WeatherImageClickListener(this, 4));
            updateChips();
        }

        int savedIntervalMs = 500;
        if (category != null) {
            // Values outside 100 to 5000 ms are ignored, e.g. a stored 50 leaves the interval at
            // 500.
            int storedMs = LocalSettings.getInstance(this).getInt("weather_image_interval_ms_" + category.name(), 500);
            if (storedMs >= 100 && storedMs <= 5000) {
                savedIntervalMs = storedMs;
            }
        }
        intervalMs = savedIntervalMs;
        playerControls.offset = savedIntervalMs;
        // The label is built from the same interval that the player receives, so the button and
        // the playback speed agree from the start.
        String speedLabel = formatSpeedLabel(savedIntervalMs);
        views.speedButton.setText(speedLabel);
        views.speedButton.setOnClickListener(new WeatherImageClickListener(this, 1));
        // tapping the image toggles these panels
        View[] controls = {views.toolbar, views.controlPanel, views.timelineBar};

        ControlPanelAnimator animator = new ControlPanelAnimator(this, controls);

        views.imageView.setOnClickListener(new ButtonClickListener(21, animator));

        // Categories without their own case, such as Satellite, use the default placement id.
        String frameSetId = "PLACEMENT_ID_DEFAULT";
        if (category != null) {
            switch (category) {
                case Radar:                   frameSetId = "PLACEMENT_ID_RADAR"; break;
                case Rainfall:                frameSetId = "PLACEMENT_ID_RAINFALL"; break;
                case Temperature:             frameSetId = "PLACEMENT_ID_TEMPERATURE"; break;
                case Lightning:               frameSetId = "PLACEMENT_ID_LIGHTNING"; break;
                case ForecastUndergroundImage: frameSetId = "PLACEMENT_ID_FORECAST_UNDERGROUND"; break;
                default: break;
            }
        }
        new AdBannerLoader(this).loadAd(frameSetId, AdUnitIds.DEFAULT_BANNER);
        EventHandle.of("PLACEMENT_ID_PLAYER").register(this);
    }

    /**
     * Loads the frame at currentIndex only when no load is pending and the index changed since the
     * last request. lastIndex is updated before the bounds check, so an out-of-range index is
     * recorded and not tried again until currentIndex changes.
     */
    public final void loadCurrentFrame() {
        if (!isLoadingFrame) {
            int index = currentIndex;
            if (index != lastIndex) {
                lastIndex = index;
                ImageLoadListener controller = frameController;
                List controllerFrames = (List) controller.request;
                // Checks the controller's frame list rather than this activity's frames field; a
                // null list or an index outside 0 to size - 1 starts nothing.
                if (controllerFrames != null && index < controllerFrames.size() && index >= 0) {
                    isLoadingFrame = true;
                    String imageUrl = ((ImageFrame) ((List) controller.request).get(index)).imageUrl;
                    ((PlayerViews) controller.screen).loadingStatus.setText("");
                    WeatherImagePlayerActivity activity = (WeatherImagePlayerActivity) controller.key;
                    RequestBuilder<Bitmap> request = Glide.with(activity).asBitmap().load(imageUrl);
                    RequestOptions options = new RequestOptions();
                    DownsampleStrategy strategy = DownsampleStrategy.DEFAULT;
                    // Bitmaps use the default downsampling and automatic disk caching. dontAnimate
                    // makes the frame swap instantly, and lock stops the options from being
                    // changed later.
                    RequestBuilder<Bitmap> configured = request.apply(options
                            .downsample(strategy).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().lock());
                    // The target is given the index and the URL, so a finished load can be matched
                    // to the frame that asked for it.
                    // Glide delivers the result to the target on the main thread.
                    configured.into(new WeatherImageTarget(index, controller, imageUrl));
                }
            }
        }
    }

    /**
     * Undoes the disabled state only if controlsDisabled was set: it hides the loading container,
     * shows the timeline and re-enables the controls. It always ends any fade on the image and
     * sets its alpha back to 1.
     */
    public final void finishLoading() {
        if (controlsDisabled) {
            controlsDisabled = false;
            views.loadingContainer.setVisibility(View.GONE);
            views.timeline.setVisibility(View.VISIBLE);
            setControlsEnabled(true);
        }
        isAnimating = false;
        views.imageView.animate().cancel();
        views.imageView.setAlpha(1.0F);
    }

    /**
     * Sends the chosen type and area to the model unless either is the NONE value, then lets the
     * model pick its frames again. Analytics come after this step, so a logging failure cannot
     * block the selection.
     */
    public final void applySelection() {
        ObserveImageViewModel model = viewModel;
        if (model != null) {
            if (type != ObserveImageType.TYPE_NONE) {
                model.type = type;
            }
            if (area != ObserveImageArea.AREA_NONE) {
                model.area = area;
            }
            model.selectFrames();
        }
        try {
            // With Satellite, TYPE_1 and AREA_2 the logged value is "satellite_type_1_area_2"; a
            // null part throws and is swallowed.
            String value = category.name() + "_" + type.name() + "_" + area.name();
            AnalyticsEvents.logMenuSelect("image_kind", value.toLowerCase(Locale.ROOT), getCurrentScreenName());
        } catch (Exception | Error e) {}
    }

    /**
     * Builds a bottom sheet with one row per option and returns without showing anything when
     * options is empty. Each row pairs the sheet, the listener and its option in a
     * ClickDispatcher, so a tap passes that option on.
     */
    public final void showOptionSheet(String title, List options, Object current, ImageGroupSelection listener) {
        if (options.isEmpty()) return;

        View sheetView = getLayoutInflater().inflate(
                WeatherLayoutIds.sheet_weather_image_options, null, false);
        int missingId = ViewIds2.sheet_options;
        ViewGroup optionsContainer = (LinearLayout) ViewLookup.findById(sheetView, missingId);
        if (optionsContainer != null) {
            missingId = ViewIds2.sheet_title;
            TextView tvTitle = (TextView) ViewLookup.findById(sheetView, missingId);
            if (tvTitle != null) {
                LinearLayout sheetRoot = (LinearLayout) sheetView;
                tvTitle.setText(title);
                BottomSheetDialog sheet = new BottomSheetDialog(this);
                sheet.setContentView(sheetRoot);

                // Rows are inflated against the options container for layout parameters but are
                // added only after both child views are found.
                for (TypedValue2 option : (List<TypedValue2>) options) {
                    View row = getLayoutInflater().inflate(WeatherLayoutIds.item_weather_image_option,
                            optionsContainer, false);
                    int rowMissingId = ViewIds2.option_check;
                    ImageView ivCheck = (ImageView) ViewLookup.findById(row, rowMissingId);
                    if (ivCheck != null) {
                        rowMissingId = ViewIds2.option_label;
                        TextView tvLabel = (TextView) ViewLookup.findById(row, rowMissingId);
                        if (tvLabel != null) {
                            View rowView = (LinearLayout) row;
                            tvLabel.setText(option.kind);
                            // Compares by identity, which suits enum values; only the row holding
                            // current gets a visible check.
                            boolean selected = option.value == current;
                            // INVISIBLE rather than GONE keeps the check's space, so labels line
                            // up on every row.
                            ivCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);

                            rowView.setOnClickListener(new ClickDispatcher(sheet, listener, option, 2));
                            optionsContainer.addView(rowView);
                            continue;
                        }
                    }
                    // A row missing its check or label view stops the build with that view's
                    // resource name, and the sheet is left unused.
                    ScreenCaptureHelper.throwNullPointer("Missing required view with ID: "
                            .concat(row.getResources().getResourceName(rowMissingId)));
                    return;
                }

                // The sheet is handed to AppUtil.runSafely through TaskRunnable3 under a tag
                // naming this method.
                AppUtil.runSafely(new TaskRunnable3(29, sheet), "WeatherImagePlayerActivity.showOptionSheet");
                return;
            }
        }
        // Reached only when the sheet layout lacks its options container or title; missingId holds
        // whichever lookup failed.
        ScreenCaptureHelper.throwNullPointer("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingId)));
    }

    /**
     * Saves one player setting. "image_interval" stores the frame interval under the current
     * category, where onCreate reads it back.
     */
    public final void savePreference(String key) {
        if ("image_interval".equals(key) && category != null) {
            // setInt takes the value first and the key second; the key matches the one onCreate
            // reads.
            LocalSettings.getInstance(this).setInt(intervalMs, "weather_image_interval_ms_" + category.name());
        }
    }

    /**
     * Shows whole seconds without decimals and other values with one decimal. For 1000 ms, 1.0 is
     * within 0.01 of 1 and gives "1"; for 500 ms, 0.5 is 0.5 away from the rounded 1 and gives
     * "0.5" in the default locale's number format.
     */
    public final String formatSpeedLabel(int ms) {
        float seconds = ms / 1000.0f;
        String value = Math.abs(seconds - Math.round(seconds)) < 0.01f
                ? String.valueOf(Math.round(seconds))
                : String.format(Locale.getDefault(), "%.1f", seconds);
        return getString(StringIds.weather_image_speed_seconds, value);
    }

    /**
     * Without an image view, shows a long toast and returns. An exception during sharing shows a
     * short toast instead, and a false result from AppUtils.shareImage returns silently. Only a
     * successful share is logged.
     */
    public final void shareImage(String source) {
        if (imageView == null) { Toast.makeText(this, "圖片檢視器未初始化", Toast.LENGTH_LONG).show(); return; }
        try {
            ShareParams params = new ShareParams("KNY_IMAGES");
            params.shareName = "KNY_IMAGE_SHARE";
            // The file name comes from the current time down to the second, so two shares in the
            // same second get the same name.
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            boolean ok = AppUtils.shareImage(this, imageView, params, fileName);
            if (!ok) return;
        } catch (Exception e) { Toast.makeText(this, "分享圖片時發生錯誤", Toast.LENGTH_SHORT).show(); return; }
        try {
            Bundle param = new Bundle();
            param.putString("type", "image");
            param.putString("screen", getScreenName());
            param.putString("method", source);
            // kind is the lower-case category, or null without one; any logging failure is
            // swallowed.
            param.putString("kind", category == null ? null : category.name().toLowerCase(Locale.ROOT));
            AnalyticsEvents.logEvent("share", param);
        } catch (Exception | Error e) {}
    }

    /**
     * Appends a "kind" pair to the given key/value list before logging, e.g. ("source", "menu")
     * becomes ("source", "menu", "kind", "radar"). Errors are swallowed so analytics never break a
     * button.
     */
    public final void trackEvent(String event, String... params) {
        try {
            String[] contentParams = Arrays.copyOf(params, params.length + 2);
            contentParams[params.length] = "kind";
            contentParams[params.length + 1] = category == null ? null : category.name().toLowerCase(Locale.ROOT);
            AnalyticsEvents.logButtonPressParams(event, getCurrentScreenName(), contentParams);
        } catch (Exception | Error e) {}
    }

    /**
     * Areas are looked up for the current type, so call this again after the type changes.
     * findComponentIndex yields a string resource id, and 0 means the value is not among the
     * options, which leaves the chip text empty.
     */
    public final void updateChips() {
        List types = DeviceUtils.getImageTypes(category);
        List areas = DeviceUtils.getImageAreas(category, type);

        int typeName = DeviceUtils.findComponentIndex(types, type);
        views.typeChip.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        views.typeChip.setText(typeName != 0 ? getString(typeName) : "");
        int areaName = DeviceUtils.findComponentIndex(areas, area);
        views.areaChip.setVisibility(areas.isEmpty() ? View.GONE : View.VISIBLE);
        views.areaChip.setText(areaName != 0 ? getString(areaName) : "");
    }

    /**
     * Shows a message in the loading container with the spinner hidden, for states that have no
     * progress to report.
     */
    public final void showStatus(String message) {
        statusText.setText(message);
        statusText.setVisibility(View.VISIBLE);
        progressIndicator.setVisibility(View.GONE);
        views.loadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Dims disabled controls to alpha 0.35 and restores 1 when they are enabled. The chips follow
     * the same rule even when playerControls is null.
     */
    public final void setControlsEnabled(boolean enabled) {
        ImagePlayer player = playerControls;
        float alpha = 0.35F;
        if (player != null) {
            PlayerViews playerViews = (PlayerViews) player.viewBinding;
            List playerFrames = (List) player.frames;
            // Playback buttons follow enabled directly, but the slider also needs at least two
            // frames, since one frame leaves nothing to seek.
            boolean hasSeveralFrames = playerFrames != null && playerFrames.size() > 1;
            View playButton = playerViews.playButton;
            Slider playerSlider = playerViews.slider;
            View nextButton = playerViews.nextButton;
            View previousButton = playerViews.previousButton;
            playButton.setEnabled(enabled);
            previousButton.setEnabled(enabled);
            nextButton.setEnabled(enabled);
            playerSlider.setEnabled(enabled && hasSeveralFrames);
            float playerAlpha = enabled ? 1.0F : 0.35F;
            playerViews.playButton.setAlpha(playerAlpha);
            previousButton.setAlpha(playerAlpha);
            nextButton.setAlpha(playerAlpha);
            playerSlider.setAlpha(playerAlpha);
        }
        if (enabled) {
            alpha = 1.0F;
        }
        views.typeChip.setEnabled(enabled);
        views.areaChip.setEnabled(enabled);
        views.typeChip.setAlpha(alpha);
        views.areaChip.setAlpha(alpha);
    }

    /**
     * true means a reload is running: the action view stops taking clicks, and the progress
     * replaces the icon. Nothing happens before the menu has created reloadView.
     */
    public final void setReloadEnabled(boolean loading) {
        if (reloadView != null) {
            reloadView.setEnabled(!loading);
            reloadView.setClickable(!loading);
            if (reloadIcon != null) reloadIcon.setVisibility(loading ? View.GONE : View.VISIBLE);
            if (reloadProgress != null) reloadProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.weather_image_player, menu);
        MenuItem reloadItem = menu.findItem(ViewIds2.main_menu_reload);
        if (reloadItem != null) {
            reloadView = reloadItem.getActionView();
            if (reloadView != null) {
                reloadIcon = reloadView.findViewById(ViewIds2.reload_icon);
                reloadProgress = reloadView.findViewById(ViewIds2.reload_progress);
                reloadView.setOnClickListener(new WeatherImageClickListener(this, 0));
                // The menu can be created while a load is already running, so the current busy
                // state is applied right away.
                setReloadEnabled(isBusy || isReloading);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the share item is handled here; other items, including the home arrow, go to the
        // base class.
        if (item.getItemId() == ViewIds2.main_menu_share) {
            shareImage("menu");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removes every pending callback before the views are released, so none of them can touch a
     * null binding.
     */
    @Override public final void onDestroy() {
        ImageLoadListener controller = frameController;
        if (controller != null) {
            ((Handler) controller.handler).removeCallbacks((TaskDispatcher4) controller.hideRunnable);
        }
        ImagePlayer player = playerControls;
        if (player != null) {
            ActionModeCallback ticker = (ActionModeCallback) player.runner;
            // The callback is removed from the play button because that view's queue is where the
            // player's runner is posted.
            PlayerViews playerViews = (PlayerViews) ((ImagePlayer) ticker.delegate).viewBinding;
            if (playerViews != null) {
                playerViews.playButton.removeCallbacks((TaskDispatcher4) ticker.target);
            }
        }
        isLoadingFrame = false;
        handler.removeCallbacks(tickRunnable);
        handler.removeCallbacks(seekRunnable);
        viewModel = null;
        // The stage animation is cancelled while views is still set, then the reference is
        // dropped.
        if (views != null) views.imageStage.animate().cancel();
        views = null;
        super.onDestroy();
    }

    @Override public final void onPause() {
        // Playback is stopped on pause, and the flag is cleared so a later loadCurrentFrame is not
        // blocked by a request made before the pause.
        if (playerControls != null) playerControls.stop();
        isLoadingFrame = false;
        super.onPause();
    }

    /**
     * Accepts either an enum instance or a value whose text is a constant name of type. Absent
     * extras and any failure, such as an unknown name, return defaultValue.
     */
    public final Enum getEnumExtra(String key, Class type, Enum defaultValue) {
        try {
            Serializable value = getIntent().getSerializableExtra(key);
            if (value == null) {
                Objects.toString(defaultValue);
                return defaultValue;
            }
            if (type.isInstance(value)) {
                return (Enum) type.cast(value);
            }
            // Covers extras passed as strings, e.g. "Radar" becomes ObserveImageCategory.Radar.
            return Enum.valueOf(type, value.toString());
        } catch (Exception | Error e) {
            Objects.toString(defaultValue);
            return defaultValue;
        }
    }

    @Override public final void onResume() {
        super.onResume();
        try {
            // A null category throws here, and the catch drops the event.
            AnalyticsEvents.logScreenViewWithParam(getScreenName(), this, "kind",
                    category.name().toLowerCase(Locale.ROOT));
        } catch (Exception | Error e) {}
    }

    /**
     * Returns the greatest non-null observedAt among frames, or null when no frame has one. Values
     * are compared as strings, so the order follows the text, e.g. "10:30" sorts after "09:45".
     */
    public final String getLatestObservedAt() {
        if (frames == null || frames.isEmpty()) return null;
        String latest = null;
        for (ImageFrame f : (List<ImageFrame>) frames) {
            if (f == null) continue;
            if (f.observedAt == null) continue;
            if (latest == null || f.observedAt.compareTo(latest) > 0) latest = f.observedAt;
        }
        return latest;
    }
}
