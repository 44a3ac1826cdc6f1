/*
 * Runs one deferred action on a target object, chosen by an integer tag, so one Runnable class can
 * serve as many posted callbacks for screens, cards, font loading, analytics and background tasks.
 * The constructor stores both values, and run() switches on the tag and casts target to the type
 * that case expects. A tag whose target has another type fails with a ClassCastException only when
 * run() executes. Tags 0 to 28 have their own cases, and any other value takes the default branch,
 * which treats target as a news resolve task. Tag 19 is the only case that hands off to a helper
 * method, updateLocationLabels.
 */
package BriveVo;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeAlmanacCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeHumidityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomePressureCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeRainfallCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeVisibilityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeWindCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HumidityDropView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonSphereView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import java.nio.MappedByteBuffer;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of several deferred actions on {@code target}, selected by {@code tag}.
 */
public final class ActionRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); every value outside 0 to 28 takes the default branch.
     */
    public final int tag;
    /**
     * The object acted on; its required type depends on tag, and tag 18 is the case that
     * explicitly skips a null target.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a tag and target that don't match only fail later, when run()
     * casts.
     */
    public ActionRunnable2(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Every case ends in a return, so no branch falls through into the next one.
     */
    @Override
    public final void run() {
        int i = this.tag;
        switch (i) {
            // Runs after location detection: a stored town refreshes the display and shows a toast
            // with its name, no town shows a GPS hint, and any exception shows a generic error
            // toast.
            case 0: {
                EarthquakeSettingsActivity activity = (EarthquakeSettingsActivity) this.target;
                try {
                    TownInfo info = TownPreferences.getInstance(activity).getCurrentTown();
                    if (info != null) {
                        activity.updateLocationDisplay();
                        Toast.makeText(activity, "位置偵測成功：" + info.townName, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "位置偵測失敗，請確認 GPS 已開啟", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "位置偵測發生錯誤", Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block runs on every outcome, including a failing toast, so the
                    // pending flag and the detecting indicator are always cleared.
                    activity.locationPending = false;
                    activity.setLocationDetecting(false);
                }
                return;
            }
            // Builds emoji metadata from a fetched font and passes either the result or the
            // failure to the loader's callback; the callback is read under loader.lock each time
            // it is used.
            case 1: {
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                // With no callback registered the case exits before any font fetch starts.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.FontsContractCompat.FontInfo font = loader.fetchFont();
                    int resultCode = font.getResultCode();
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero code, for example 1, becomes a RuntimeException with the
                    // message "fetchFonts result is not OK. (1)", which the outer catch sends to
                    // onError.
                    if (resultCode != 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("fetchFonts result is not OK. (");
                        sb.append(resultCode);
                        sb.append(")");
                        throw new RuntimeException(sb.toString());
                    }
                    EmojiCompat.MetadataRepo result;
                    try {
                        // Each nested trace section is closed in its own finally block, so begin
                        // and end calls stay paired even when creating the typeface or parsing the
                        // metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = androidx.core.graphics.TypefaceCompat.createFromFontInfo(loader.context, null, new androidx.core.provider.FontsContractCompat.FontInfo[]{font}, 0);
                        // The font file is memory-mapped so its metadata can be read; a null
                        // buffer or typeface is turned into an exception and reported through
                        // onError.
                        MappedByteBuffer buffer = (MappedByteBuffer) androidx.core.graphics.TypefaceCompatUtil.mmap(loader.context, null, font.getUri());
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            result = EmojiCompat.MetadataRepo.create(typeface, CommonUtils.readFontMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        NotificationUtils callback = loader.callback;
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                    // cleanUp runs after delivery on both the success path and the error path.
                    loader.cleanUp();
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        NotificationUtils callback = loader.callback;
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            // Without a city code nothing is loaded.
            case 2:
                String cityCode = ((ForecastCityWeatherAssistantView) this.target).cityCode;
                if (cityCode != null) {
                    ((ForecastCityWeatherAssistantView) this.target).loadForecast(cityCode, true);
                    return;
                }
                return;
            case 3: {
                TownInfoRepository repository = (TownInfoRepository) this.target;
                try {
                    // The town map is only loaded if the code map loads normally. Any Throwable
                    // from either call is swallowed.
                    repository.getTownCodes();
                    repository.getTownsById();
                } catch (Throwable e) {
                }
                return;
            }
            // A plain call: any exception from the target propagates out of run(), unlike tag 17.
            case 4:
                ((Runnable) this.target).run();
                return;
            // Cases 5, 6, 9, 10, 13 and 14 each open a screen from the tapped card's context: 6,
            // 9, 13 and 14 open the current-weather screen, 10 the rainfall screen and 5 the
            // almanac.
            case 5:
                int i3 = HomeAlmanacCardView.DEFAULT_VALUE;
                AlmanacActivity.start(((HomeAlmanacCardView) this.target).getContext());
                return;
            case 6:
                int i4 = HomeHumidityCardView.DEFAULT_FLAGS;
                CardUtils.startActivityQuietly(((HomeHumidityCardView) this.target).getContext(), WeatherNowActivity.class);
                return;
            case 7:
                // The page-publishing task is built with tag 10 and runs through runSafely under a
                // label that names the operation.
                AppUtil.runSafely(new HomeLocationTask((HomeLocationFragment) ((HomeLocationPagerAdapter) this.target).data, 10), "HomeLocationPagerView.publishCurrentPage");
                return;
            case 8:
                ((WeatherCardUpdater) ((ForecastListener) this.target).extra).bindNearest(null);
                return;
            case 9:
                int i5 = HomePressureCardView.DEFAULT_FLAGS;
                CardUtils.startActivityQuietly(((HomePressureCardView) this.target).getContext(), WeatherNowActivity.class);
                return;
            case 10:
                int i6 = HomeRainfallCardView.DEFAULT_FLAGS;
                CardUtils.startActivityQuietly(((HomeRainfallCardView) this.target).getContext(), RainfallActivity.class);
                return;
            case 11:
                ((SignalState) this.target).processPending();
                return;
            // Sets layoutReady only when the header padding and the scroll view both exist, the
            // view has a non-zero size and a view model is attached; a view measured 1080 by 0,
            // for example, leaves the flag unset.
            case 12: {
                HomeView home = (HomeView) ((GlobalLayoutListener) this.target).target;
                boolean hasHeader = home.headerPadding != null;
                boolean hasContent = home.scrollView != null;
                boolean hasSize = home.getWidth() > 0 && home.getHeight() > 0;
                home.getWidth();
                home.getHeight();
                HomeViewModel viewModel = home.viewModel;
                if (hasHeader && hasContent && hasSize && viewModel != null) {
                    viewModel.layoutReady.set(Boolean.TRUE);
                }
                return;
            }
            case 13:
                int i7 = HomeVisibilityCardView.ZERO_VALUE;
                CardUtils.startActivityQuietly(((HomeVisibilityCardView) this.target).getContext(), WeatherNowActivity.class);
                return;
            case 14:
                int i8 = HomeWindCardView.ZERO_VALUE;
                CardUtils.startActivityQuietly(((HomeWindCardView) this.target).getContext(), WeatherNowActivity.class);
                return;
            // Draws one animation frame: it advances the wave phases by the elapsed time, eases
            // the level towards the humidity value, redraws and posts itself again, so the loop
            // ends only when animating is false.
            case 15:
                float[] scales = HumidityDropView.waveScales;
                HumidityDropView humidityDropView = (HumidityDropView) this.target;
                if (humidityDropView.animating) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Elapsed time is capped at 100 ms, so after a 5000 ms pause the waves move as
                    // if only 100 ms had passed instead of jumping.
                    float min = Math.min(100.0f, (float) (uptimeMillis - humidityDropView.lastFrameTime));
                    humidityDropView.lastFrameTime = uptimeMillis;
                    HumidityDropView humidityDropView2 = (HumidityDropView) this.target;
                    // One base wave cycle lasts 2600 ms; a 100 ms step moves the phase by about
                    // 0.038, and % 1 keeps it in [0, 1).
                    humidityDropView2.wavePhase = (min / 2600.0f + humidityDropView2.wavePhase) % 1.0f;
                    for (int i9 = 0; i9 < 3; i9++) {
                        float[] phases = ((HumidityDropView) this.target).wavePhases;
                        // Wave i runs waveScales[i] times faster than the base cycle, so a scale
                        // of 2 gives a 1300 ms cycle; the loop assumes both arrays hold at least
                        // three entries.
                        phases[i9] = (phases[i9] + (min / (2600.0f / HumidityDropView.waveScales[i9]))) % 1.0f;
                    }
                    HumidityDropView humidityDropView3 = (HumidityDropView) this.target;
                    long animStart = humidityDropView3.animStartTime;
                    // A negative start time means no level animation is running; setting it to -1
                    // below ends the animation.
                    if (animStart >= 0) {
                        // Progress is measured in seconds, so the level animation lasts one second
                        // and then sets the level exactly to humidity.
                        float f = ((float) (uptimeMillis - animStart)) / 1000.0f;
                        if (f >= 1.0f) {
                            humidityDropView3.currentLevel = humidityDropView3.humidity;
                            humidityDropView3.animStartTime = -1L;
                        } else {
                            // Cubic ease-out from startLevel towards humidity.
                            float f2 = humidityDropView3.startLevel;
                            float f3 = 1.0f - f;
                            // At f = 0.5, f3 is 0.5 and the factor is 1 - 0.125 = 0.875, so a rise
                            // from 40 to 80 gives 75.
                            humidityDropView3.currentLevel = (humidityDropView3.humidity - f2) * (1.0f - ((f3 * f3) * f3)) + f2;
                        }
                    }
                    // Posting frameCallback again after the redraw is what keeps the frame loop
                    // running.
                    humidityDropView3.invalidate();
                    ((HumidityDropView) this.target).postOnAnimation(((HumidityDropView) this.target).frameCallback);
                    return;
                }
                return;
            // Any failure during purchase setup is swallowed, so it cannot escape this runnable.
            case 16: {
                UpdateTarget updateTarget = (UpdateTarget) this.target;
                try {
                    PurchaseManager.initPurchases(updateTarget.context, null);
                } catch (Throwable e) {
                }
                return;
            }
            case 17:
                // Unlike tag 4, exceptions and errors from the target are swallowed here.
                try {
                    ((Runnable) this.target).run();
                } catch (Exception | Error e) {
                }
                return;
            // Completes the handler with null; with a null target the case does nothing.
            case 18:
                Object handler = this.target;
                if (handler != null) {
                    ((CompleterFinalizer) handler).complete(null);
                    return;
                }
                return;
            case 19:
                updateLocationLabels();
                return;
            case 20:
                ((FavoriteController) this.target).reload();
                return;
            // Reloads only when the controller allows it, unlike tag 20, which reloads every time.
            case 21:
                FavoriteController favoriteController = (FavoriteController) ((WeatherImageHolder) this.target).value;
                if (favoriteController.canReload()) {
                    favoriteController.reload();
                    return;
                }
                return;
            case 22:
                AdRequest2 currentLocation = ((AdRequest2) this.target);
                currentLocation.showLocationStatus(LocationStatus.GPS_TIMEOUT, null);
                return;
            case 23:
                ((Dialog) this.target).show();
                return;
            case 24:
                // The padding and size update is private to MaterialButton; a layout pass redoes it.
                ((MaterialButton) this.target).requestLayout();
                return;
            case 25:
                ((MoonSphereView) this.target).invalidate();
                return;
            // Recycles both cached bitmaps, clears the references and resets shadingKey to
            // Integer.MIN_VALUE, so the key no longer describes a bitmap that has been released.
            case 26:
                ExecutorService executorService = MoonView.workerExecutor;
                MoonView moonView = (MoonView) this.target;
                MoonView.recycleBitmap(moonView.scaledBitmap);
                MoonView.recycleBitmap(moonView.shadingBitmap);
                moonView.scaledBitmap = null;
                moonView.shadingBitmap = null;
                moonView.shadingKey = Integer.MIN_VALUE;
                return;
            // When the recycler view exists, sets up the layout manager, an adapter with stable
            // ids, a divider and drag support through an ItemTouchHelper that is attached last;
            // syncSelection runs either way.
            case 27:
                int i10 = MyFavoriteLocationView.DEFAULT_MODE;
                MyFavoriteLocationView my = (MyFavoriteLocationView) this.target;
                if (my.recyclerView != null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(my.getContext());
                    my.recyclerView.setLayoutManager(linearLayoutManager);
                    FavoriteLocationPresenter favoriteLocationPresenter = new FavoriteLocationPresenter();
                    favoriteLocationPresenter.setHasStableIds(true);
                    my.presenter = favoriteLocationPresenter;
                    // The presenter has to exist before the touch callback that wraps it, and must
                    // be stored on the view before setAdapter reads my.presenter.
                    favoriteLocationPresenter.itemListener = new FavoriteLoader(7, my);
                    FavoriteTouchCallback favoriteTouchCallback = new FavoriteTouchCallback(favoriteLocationPresenter);
                    androidx.recyclerview.widget.ItemTouchHelper locationRequestController = new androidx.recyclerview.widget.ItemTouchHelper(favoriteTouchCallback);
                    my.requestController = locationRequestController;
                    my.recyclerView.setAdapter(my.presenter);
                    my.recyclerView.addItemDecoration(new DividerDecoration(my.getContext()));
                    my.requestController.attachToRecyclerView(my.recyclerView);
                }
                my.syncSelection();
                return;
            // This case and the default both run their work through runSafely, labelled with the
            // news step.
            case 28:
                AppUtil.runSafely((Runnable) this.target, "NewsBackgroundResolver.next");
                return;
            default:
                AppUtil.runSafely((NewsResolveTask) this.target, "NewsBackgroundResolver.timeout");
                return;
        }
    }

    /**
     * Sets the analytics user properties city and town from the location settings while holding
     * the preferences' tertiary lock; any exception or error is swallowed.
     */
    private void updateLocationLabels() {
        TownPreferences locationDataHolder = (TownPreferences) this.target;
        synchronized (locationDataHolder.tertiary) {
            try {
                // The flag chooses the logged mode: auto when it is set, otherwise manual if a
                // town is stored, else unset.
                boolean loadBooleanFlag = ((TownLocationStore) ((TaggedHelper) locationDataHolder.secondary).obj2).loadBooleanFlag();
                TownInfo town = locationDataHolder.getCurrentTown();
                AnalyticsEvents.logLocationPermission(loadBooleanFlag ? "auto" : town != null ? "manual" : "unset", locationDataHolder.hasLocationPermission());
                String city;
                String townLabel;
                // In auto mode with a cached location, both properties get the same out-of-area
                // label.
                if (loadBooleanFlag && ((TaggedHelper) locationDataHolder.secondary).hasCachedLocation()) {
                    city = "不在台灣區域";
                    townLabel = city;
                } else if (town != null && town.cityName != null && town.townName != null) {
                    city = AnalyticsEvents.stripAdminSuffix(town.cityName);
                    townLabel = AnalyticsEvents.joinLocationKey(town.cityName, town.townName);
                } else {
                    // The placeholder depends on the mode: "not yet located" in auto mode, "no
                    // place set" otherwise.
                    city = loadBooleanFlag ? "尚未定位" : "未設定地點";
                    townLabel = city;
                }
                AnalyticsEvents.setUserPropertySafe("city", city);
                AnalyticsEvents.setUserPropertySafe("town", townLabel);
            } catch (Exception e) {
            } catch (Error e2) {
            }
        }
    }
}
