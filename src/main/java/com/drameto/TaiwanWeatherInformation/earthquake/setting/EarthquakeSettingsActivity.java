/*
 * Settings screen for earthquake early warnings (EEW) and earthquake reports. onCreate inflates
 * the layout and loads stored values from EewPreferenceManager.SECONDARY_INSTANCE into switches,
 * sliders and labels, attaching listeners only after the initial values are set. Those listeners
 * write changes back. onResume re-reads FeatureFlags.getPushStatus to rebuild the readiness card
 * and, through refreshEewState, the two main switches and their subtitle rows. The
 * suppressSwitchListeners flag is raised around programmatic switch changes so that a guarded
 * listener does not persist state it was only shown. Most helpers use the view fields without null
 * checks, so they work only after onCreate has found those views.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import BriveVo.ArrayRes;
import BriveVo.Analytics;
import BriveVo.BaseActivity2;
import BriveVo.EarthquakeAlert;
import BriveVo.EarthquakeSettingsListener;
import BriveVo.EewPreferenceManager;
import BriveVo.EewStringIds;
import BriveVo.ExpectedLocation;
import BriveVo.FeatureFlags;
import BriveVo.BriveVoResourceIds;
import BriveVo.DetailIds;
import BriveVo.LayoutRes2;
import BriveVo.LocationResolver;
import BriveVo.LocationSourceType;
import BriveVo.ChineseDate;
import BriveVo.RowClickListener;
import BriveVo.SettingsCheckListener;
import BriveVo.SettingsClickListener;
import BriveVo.SettingsStore;
import BriveVo.StringUtils;
import BriveVo.TownPreferences;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.IntensitySliderView;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.MagnitudeSliderView;

/**
 * The public view fields are assigned in onCreate and read by the helper methods below and by the
 * listener objects that receive this activity in their constructors.
 */
public class EarthquakeSettingsActivity extends BaseActivity2 {

    public static final int DEFAULT_ZERO = 0;

    /**
     * Logs a press under the "eew_settings" category, which is the same string getScreenName
     * returns. Exception and Error are both caught, so a failing analytics call never reaches the
     * caller.
     */
    public static void storeEewSetting(String elementId, String value) {
        try {
            // A null value means there is no state to attach, so a plain button press is logged
            // instead of a press with a state value.
            if (value == null) {
                Analytics.logButtonPress(elementId, "eew_settings");
                return;
            }
            Analytics.logButtonPressState(elementId, "eew_settings", value);
        } catch (Exception | Error e) {
            // Analytics must not crash the host app.
        }
    }

    public MagnitudeSliderView reportMagnitudeSlider;
    public TextView reportMagnitudeText;
    public MaterialCardView eewCard;
    public IntensitySliderView eewIntensitySlider;
    public TextView eewIntensityText;
    public MaterialSwitch eewReceivedSwitch;
    public MaterialSwitch eewNotificationSwitch;
    public IntensitySliderView notificationIntensitySlider;
    public TextView notificationIntensityText;
    public boolean eewListenerMuted = false;
    public boolean locationPending = false;
    public TextView eewMapTypeText;
    /**
     * Assigned in onCreate before any read. setLocationDetecting also reads it, so that method can
     * only run after onCreate.
     */
    public EewPreferenceManager settingsStore;
    public MaterialCardView eewDemoCard;
    public TextView demoEmojiText;
    public TextView demoTitleText;
    public TextView demoDescriptionText;
    public MaterialCardView eewTestCard;
    public TextView testEmojiText;
    public TextView testTitleText;
    public TextView testDescriptionText;

    public MaterialSwitch eewLocationAutoSwitch;
    public TextView eewLocationModeText;
    public TextView eewLocationFixTimeText;
    public android.view.View eewLocationWarningLayout;
    public TextView eewLocationWarningText;
    public TextView eewLocationNameText;
    public TextView eewLocationCoordsText;
    public MaterialButton eewLocationActionButton;

    /**
     * Raised by refreshEewState only while it calls setChecked on the main switches. The
     * notification switch listener returns at once while the flag is up, so values pushed from
     * code are not written back.
     */
    public boolean suppressSwitchListeners = false;
    public com.google.android.material.materialswitch.MaterialSwitch eewMainSwitch;
    public com.google.android.material.materialswitch.MaterialSwitch reportMainSwitch;
    public TextView reportCardSubtitle;
    public TextView eewSubtitleText;
    public android.view.View reportChildrenGroup;
    public android.view.View eewChildrenGroup;
    public android.view.View eewSubtitleLayout;
    public android.view.View reportCardSubtitleLayout;
    public android.view.View eewChevron;
    public android.view.View reportChevron;

    @Override
    public final String getScreenName() {
        return "eew_settings";
    }

    /**
     * Shows or hides the "sound blocked" card from a millisecond timestamp in the "my_preferences"
     * store. It returns early when the layout has no such card. Any value of zero or below hides
     * the card.
     */
    public final void updateSoundBlockedWarning() {
        android.view.View warningCard = findViewById(DetailIds.card_sound_blocked_warning);
        if (warningCard == null) return;

        long blockedAt = SettingsStore.getInstance(this, "my_preferences")
                .getLong("eew_media_volume_blocked_at", 0);
        // Zero is both the default for a missing key and the value the dismiss button writes, so
        // either case hides the card.
        if (blockedAt <= 0) {
            warningCard.setVisibility(android.view.View.GONE);
            return;
        }
        // The title is optional. The card is still made visible without it, and the time is
        // formatted as month/day and 24-hour hours:minutes in the Taiwan locale.
        android.widget.TextView tvTitle = findViewById(DetailIds.tv_sound_blocked_title);
        if (tvTitle != null) {
            String time = new java.text.SimpleDateFormat(
                    "M/d HH:mm", java.util.Locale.TAIWAN).format(new java.util.Date(blockedAt));
            tvTitle.setText("⚠️ 上次警報聲音被系統擋住（" + time + "）");
        }
        warningCard.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would all return
        // null.
        setContentView(LayoutRes2.activity_earthquake_settings);

        // Every load and save below goes through this manager, so it has to be assigned before the
        // first slider is filled.
        settingsStore = EewPreferenceManager.SECONDARY_INSTANCE;

        Toolbar toolbar = findViewById(DetailIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("地震設定");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // 開啟系統設定
        android.view.View tvOpenSettings = findViewById(DetailIds.btn_sound_blocked_open_settings);
        if (tvOpenSettings != null) {
            tvOpenSettings.setOnClickListener(new SettingsClickListener(this, 3));
        }

        // 關閉音量警告卡片
        android.view.View tvDismiss = findViewById(DetailIds.btn_sound_blocked_dismiss);
        if (tvDismiss != null) {
            // Writing 0 and then re-running updateSoundBlockedWarning sends it down the blockedAt
            // <= 0 branch, which hides the card at once.
            tvDismiss.setOnClickListener(v -> {
                SettingsStore.getInstance(this, "my_preferences")
                        .putLong("eew_media_volume_blocked_at", 0);
                updateSoundBlockedWarning();
            });
        }

        // Renders the warning for the first time. onResume repeats this so that a block recorded
        // while the screen was away also shows up.
        updateSoundBlockedWarning();


        MaterialCardView reportCard = findViewById(DetailIds.card_earthquake_report);
        reportMagnitudeSlider = findViewById(DetailIds.magnitude_slider_report);
        reportMagnitudeText = findViewById(DetailIds.tv_current_report_magnitude);

        // Load current setting
        float currentReportMagnitude = settingsStore.getEarthquakeReportMagnitude();
        // The slider takes a string of the whole-number part. The cast truncates, so a stored 4.5
        // becomes "4".
        reportMagnitudeSlider.setValue(String.valueOf((int) currentReportMagnitude));
        // The label copies the slider's own display text, so its format matches whatever the
        // slider shows.
        reportMagnitudeText.setText(reportMagnitudeSlider.getDisplayText());

        // Listener for display update during drag
        // The slider stores the magnitude through this listener's activity (MagnitudeSliderView.updateValueAt).
        reportMagnitudeSlider.setOnMagnitudeChangedListener(new EarthquakeSettingsListener(this, 2));

        // Save only when user lets go
        reportMagnitudeSlider.setOnMagnitudeCommittedListener(finalValue -> {
            settingsStore.setEarthquakeReportMagnitude(finalValue);
        });

        // EEW Card
        eewCard = findViewById(DetailIds.card_earthquake_eew);
        eewReceivedSwitch = findViewById(DetailIds.switch_eew_received);
        eewIntensitySlider = findViewById(DetailIds.intensity_slider_eew);
        eewIntensityText = findViewById(DetailIds.tv_current_eew_intensity);

        // Load current EEW settings
        float currentEewIntensity = settingsStore.getEewIntensity();
        eewIntensitySlider.setValue(currentEewIntensity);
        eewIntensityText.setText(eewIntensitySlider.getDisplayText());

        // Load EEW reception state
        boolean isEewReceived = settingsStore.isEewReceived();
        // The switch is checked before its listener is attached, so loading the stored value does
        // not trigger a save.
        eewReceivedSwitch.setChecked(isEewReceived);

        // Set switch listener
        eewReceivedSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            settingsStore.setEewReceived(isChecked);
            updateEewCardStroke(isChecked);
            setEewIntensityEnabled(isChecked);
        });

        // Set slider listener for display update
        eewIntensitySlider.setOnIntensityChangedListener((displayValue, value) -> {
            eewIntensityText.setText(displayValue);
        });

        // Only save when user finishes sliding
        eewIntensitySlider.setOnIntensityCommittedListener(finalValue -> {
            settingsStore.setEewIntensity(finalValue);
        });

        // EEW Notification Controls
        eewNotificationSwitch = findViewById(DetailIds.switch_eew_notification);
        notificationIntensitySlider = findViewById(DetailIds.intensity_slider_notification);
        notificationIntensityText = findViewById(DetailIds.tv_current_notification_intensity);

        // Load current EEW notification intensity
        boolean isEewNotificationEnabled = settingsStore.isNotificationEnabled();
        // The value is set before the listener below is attached, so the initial load does not
        // write back.
        eewNotificationSwitch.setChecked(isEewNotificationEnabled);

        float currentNotificationIntensity = settingsStore.getNotificationIntensity();
        notificationIntensitySlider.setValue(currentNotificationIntensity);
        notificationIntensityText.setText(notificationIntensitySlider.getDisplayText());

        // Set notification switch listener
        eewNotificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes made while refreshEewState has suppression on, so only user taps are
            // persisted.
            if (suppressSwitchListeners) return;
            settingsStore.setEewNotificationEnabled(isChecked);
            setNotificationIntensityEnabled(isChecked);
        });

        // Set slider listener for display update
        notificationIntensitySlider.setOnIntensityChangedListener((displayValue, value) -> {
            notificationIntensityText.setText(displayValue);
        });

        // Only save when user finishes sliding
        notificationIntensitySlider.setOnIntensityCommittedListener(finalValue -> {
            settingsStore.setEewNotificationIntensity(finalValue);
        });

        // Enable/disable intensity slider based on switch state
        setNotificationIntensityEnabled(isEewNotificationEnabled);

        // EEW 警報位置
        eewLocationAutoSwitch = findViewById(DetailIds.switchEewLocationAuto);
        eewLocationModeText = findViewById(DetailIds.tvEewLocationMode);
        eewLocationFixTimeText = findViewById(DetailIds.tvEewLocationFixTime);
        eewLocationWarningLayout = findViewById(DetailIds.layoutEewLocationWarning);
        eewLocationWarningText = findViewById(DetailIds.tvEewLocationWarning);
        eewLocationNameText = findViewById(DetailIds.tvEewLocationName);
        eewLocationCoordsText = findViewById(DetailIds.tvEewLocationCoords);
        eewLocationActionButton = findViewById(DetailIds.btnEewLocationAction);

        LinearLayout eewLocationDisplayLayout = findViewById(DetailIds.layoutEewLocationDisplay);

        boolean isAutoMode = settingsStore.isLocationAutoMode();
        eewLocationAutoSwitch.setChecked(isAutoMode);
        // updateEewLocationUi uses the location views without null checks, so it must come after
        // the findViewById calls above.
        updateEewLocationUi(isAutoMode);

        eewLocationAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The new mode is stored first, and then the whole location block is rebuilt for that
            // mode.
            settingsStore.setEewAutoLocation(isChecked);
            updateEewLocationUi(isChecked);
        });

        eewLocationActionButton.setOnClickListener(new SettingsClickListener(this, 5));

        // Auto-screenshot toggle
        com.google.android.material.materialswitch.MaterialSwitch switchAutoScreenshot = findViewById(DetailIds.switch_eew_auto_screenshot);
        if (switchAutoScreenshot != null) {
            // The auto-screenshot flag comes from the "earthquake_settings" store and defaults to
            // false when the key is absent.
            switchAutoScreenshot.setChecked(
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_auto_screenshot", false));
            switchAutoScreenshot.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
            android.view.View rowAutoScreenshot = findViewById(DetailIds.row_eew_auto_screenshot);
            if (rowAutoScreenshot != null) {
                // Tapping the row toggles the switch, which fires the same SettingsCheckListener
                // as tapping the switch itself.
                rowAutoScreenshot.setOnClickListener(v -> switchAutoScreenshot.toggle());
            }
        }

        // Map type picker row
        android.view.View rowMapType = findViewById(DetailIds.row_eew_map_type);
        eewMapTypeText = findViewById(DetailIds.tv_eew_map_type_value);
        if (rowMapType != null) {
            rowMapType.setOnClickListener(new SettingsClickListener(this, 0));
        }

        // 本機模擬地震速報卡片
        eewDemoCard = findViewById(DetailIds.card_eew_demo);
        // Both cards contain children with the same ids (tv_emoji, tv_title, tv_description).
        // Searching from each card gives that card's own children rather than the first match in
        // the activity.
        demoEmojiText = eewDemoCard.findViewById(DetailIds.tv_emoji);
        demoTitleText = eewDemoCard.findViewById(DetailIds.tv_title);
        demoDescriptionText = eewDemoCard.findViewById(DetailIds.tv_description);
        demoEmojiText.setText("🎬");
        demoTitleText.setText("本機模擬地震速報");
        demoDescriptionText.setText("不連線，直接跑一次警報畫面");
        eewDemoCard.setOnClickListener(new SettingsClickListener(this, 2));

        // 雲端主機警報測試卡片
        eewTestCard = findViewById(DetailIds.card_eew_test);
        // This uses the same card-scoped lookup as the demo card, because the child ids repeat.
        testEmojiText = eewTestCard.findViewById(DetailIds.tv_emoji);
        testTitleText = eewTestCard.findViewById(DetailIds.tv_title);
        testDescriptionText = eewTestCard.findViewById(DetailIds.tv_description);
        testEmojiText.setText("☁️");
        testTitleText.setText("雲端主機警報測試");
        testDescriptionText.setText("從雲端送一則測試警報給這支手機");
        eewTestCard.setOnClickListener(new SettingsClickListener(this, 9));

        // 警報效果設定列
        android.view.View rowEewEffects = findViewById(DetailIds.row_eew_effects);
        if (rowEewEffects != null) {
            rowEewEffects.setOnClickListener(new SettingsClickListener(this, 8));
        }

        // Any of these may be missing from the layout. Every later use, here and in
        // refreshEewState and bindWarningRow, checks for null first.
        eewMainSwitch = findViewById(DetailIds.switch_eew_main);
        reportMainSwitch = findViewById(DetailIds.switch_report_main);
        eewChildrenGroup = findViewById(DetailIds.group_eew_children);
        reportChildrenGroup = findViewById(DetailIds.group_report_children);
        eewSubtitleLayout = findViewById(DetailIds.layout_eew_card_subtitle);
        eewSubtitleText = findViewById(DetailIds.tv_eew_card_subtitle);
        eewChevron = findViewById(DetailIds.chevron_eew_card);
        reportCardSubtitleLayout = findViewById(DetailIds.layout_report_card_subtitle);
        reportCardSubtitle = findViewById(DetailIds.tv_report_card_subtitle);
        reportChevron = findViewById(DetailIds.chevron_report_card);

        // 主開關：狀態由 refreshEewState 同步回 UI
        if (eewMainSwitch != null) {
            eewMainSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
        }
        if (reportMainSwitch != null) {
            reportMainSwitch.setOnCheckedChangeListener(new SettingsCheckListener(this, 5));
        }

        android.view.View layoutEewMain = findViewById(DetailIds.layout_eew_main_switch);
        // The row tap handler is attached only when the switch it drives also exists.
        if (layoutEewMain != null && eewMainSwitch != null) {
            layoutEewMain.setOnClickListener(new SettingsClickListener(this, 6));
        }
        android.view.View layoutReportMain = findViewById(DetailIds.layout_report_main_switch);
        if (layoutReportMain != null && reportMainSwitch != null) {
            layoutReportMain.setOnClickListener(new SettingsClickListener(this, 7));
        }

        // Initialize EEW card state
        boolean isEewCurrentlyReceived = settingsStore.isEewReceived();
        // The listener is attached by now, but setChecked only notifies on a real change. The
        // stroke and slider-enable calls are therefore made directly, so they apply even when the
        // value is unchanged.
        eewReceivedSwitch.setChecked(isEewCurrentlyReceived);
        updateEewCardStroke(isEewCurrentlyReceived);
        setEewIntensityEnabled(isEewCurrentlyReceived);

        // Show the currently selected map type
        String currentMapType = SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_map_type", "1");
        String[] mapTypeTitles = getResources().getStringArray(ArrayRes.eew_map_type_title);
        String[] mapTypeValues = getResources().getStringArray(ArrayRes.eew_map_type_value);
        int currentIndex = 0;
        // A linear search finds the stored value's position. For example, if the stored value
        // equals the third entry of the values array, the third title is shown. With no match, the
        // first title is used.
        for (int i = 0; i < mapTypeValues.length; i++) {
            if (mapTypeValues[i].equals(currentMapType)) {
                currentIndex = i;
                break;
            }
        }
        if (currentIndex >= 0) {
            eewMapTypeText.setText(mapTypeTitles[currentIndex]);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checked on every return to the screen, since the block timestamp can be written while
        // this activity is in the background.
        updateSoundBlockedWarning();
        // The push status is read once here for the readiness card. refreshEewState reads it again
        // on its own.
        EarthquakeAlert state = FeatureFlags.getPushStatus(this);

        // Readiness Card
        android.view.View card = findViewById(DetailIds.card_alert_readiness);
        TextView desc = findViewById(DetailIds.tv_alert_readiness_desc);
        TextView badge = findViewById(DetailIds.tv_alert_readiness_badge);

        // The readiness card is drawn only when the card, the description and the badge all exist.
        // Its click listener is re-attached on each resume.
        if (card != null && desc != null && badge != null) {
            card.setOnClickListener(new SettingsClickListener(this, 1));
            try {
                desc.setText(state.getMessage());

                // 依警報等級設定說明文字顏色
                int levelBadge = state.getAlertLevel();
                // The raw alert level (1 to 4) is turned into its 0-based ordinal before choosing the text
                // colour. Any index other than 0, 1 or 2 uses the enabled stroke colour.
                int dotColor = switch (StringUtils.ordinal(levelBadge)) {
                    case 0 -> EewStringIds.setting_disabled_stroke;
                    case 1 -> BriveVoResourceIds.md_theme_error;
                    case 2 -> EewStringIds.eew_settings_warn;
                    default -> EewStringIds.setting_enabled_stroke;
                };
                desc.setTextColor(getColor(dotColor));

                // 「要處理」badge：只在警報開關開著時計算
                int needsActionCount = 0;
                // Action items are counted only while alerts are enabled. The cast of state.source
                // to ChineseDate (the device readiness state) is inside the try, so a mismatched source type only skips
                // the card.
                if (state.alertEnabled) {
                    needsActionCount += ((ChineseDate) state.source)
                            .countTwos();
                }
                if (needsActionCount > 0) {
                    // The colour test uses the raw alert level, not the ordinal used for the text
                    // colour. For example, 3 items at level 2 show "3 項要處理" in the error colour,
                    // and at any other level the primary colour is used.
                    int badgeColor = getColor(state.getAlertLevel() == 2
                            ? BriveVoResourceIds.md_theme_error : BriveVoResourceIds.md_theme_primary);
                    badge.setText(needsActionCount + " 項要處理");
                    badge.setTextColor(badgeColor);
                    badge.setVisibility(android.view.View.VISIBLE);
                } else {
                    badge.setVisibility(android.view.View.GONE);
                }
            } catch (Exception | Error e) {
                // 讀取狀態失敗時略過 readiness 顯示，不讓整個 Activity crash。
            }
        }

        // Runs after the card is drawn, so the main switches and subtitle rows match the latest
        // push status.
        refreshEewState();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation behaves like Back. Returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    /**
     * Picks the enabled or disabled stroke colour resource and resolves it with no theme. It does
     * nothing when the card was not found.
     */
    public final void updateEewCardStroke(boolean isEnabled) {
        if (eewCard == null) return;
        int colorRes = isEnabled
                ? EewStringIds.setting_enabled_stroke
                : EewStringIds.setting_disabled_stroke;
        int color = getResources().getColor(colorRes, null);
        eewCard.setStrokeColor(color);
    }

    /**
     * Disables the slider and dims both the slider and its label. The label is only dimmed,
     * because it takes no input.
     */
    public final void setEewIntensityEnabled(boolean enabled) {
        if (eewIntensitySlider != null) {
            eewIntensitySlider.setEnabled(enabled);
            eewIntensitySlider.setAlpha(enabled ? 1.0f : 0.38f); // Material disabled alpha
        }
        if (eewIntensityText != null) {
            eewIntensityText.setAlpha(enabled ? 1.0f : 0.38f);
        }
    }

    /**
     * Mirrors setEewIntensityEnabled for the notification slider and its label.
     */
    public final void setNotificationIntensityEnabled(boolean enabled) {
        if (notificationIntensitySlider != null) {
            notificationIntensitySlider.setEnabled(enabled);
            notificationIntensitySlider.setAlpha(enabled ? 1.0f : 0.38f); // Material disabled alpha
        }
        if (notificationIntensityText != null) {
            notificationIntensityText.setAlpha(enabled ? 1.0f : 0.38f);
        }
    }

    /**
     * Shows the current town from TownPreferences as "city town", with coordinates printed y
     * first, then x, to six decimals in the device locale. A null or empty town name falls back to
     * the "not located yet" text and blank coordinates.
     */
    public final void updateLocationDisplay() {
        TownPreferences prefs = TownPreferences.getInstance(this);
        TownInfo town = prefs.getCurrentTown();
        if (town != null && town.townName != null && !town.townName.isEmpty()) {
            eewLocationNameText.setText(town.cityName + " " + town.townName);
            eewLocationCoordsText.setText(String.format(java.util.Locale.getDefault(),
                    "%.6f, %.6f", town.y, town.x));
        } else {
            eewLocationNameText.setText("尚未定位");
            eewLocationCoordsText.setText("");
        }
    }

    /**
     * Rebuilds the location block for the given mode. The name comes from LocationResolver. A
     * DEFAULT_FALLBACK source gets a "(內定)" suffix, or the Taipei Station text when there is no
     * name. Any other source with no name shows a placeholder that depends on the mode.
     */
    public final void updateEewLocationUi(boolean auto) {
        eewLocationModeText.setText(auto ? "自動偵測" : "手動挑選");
        eewLocationActionButton.setText(auto ? "重新偵測" : "選擇");
        eewLocationActionButton.setIconResource(android.R.drawable.ic_menu_rotate);

        ExpectedLocation r = LocationResolver.resolve(this);
        LocationSourceType source = r.source;
        String displayName = r.resolveDisplayName();
        if (source == LocationSourceType.DEFAULT_FALLBACK) {
            eewLocationNameText.setText(displayName == null
                    ? "台北車站（內定）" : displayName + "（內定）");
        } else {
            eewLocationNameText.setText(displayName != null
                    ? displayName : (auto ? "尚未定位" : "尚未選擇"));
        }
        // Locale.US keeps the decimal separator a dot whatever the device language.
        // updateLocationDisplay uses the default locale instead.
        eewLocationCoordsText.setText(String.format(java.util.Locale.US, "%.6f, %.6f", r.latitude, r.longitude));

        // Fix age is shown only for GPS-sourced locations with a positive timestamp. Integer
        // division truncates: 150,000 ms gives "2 分鐘前" and 7,200,000 ms gives "2 小時前".
        if (source == LocationSourceType.AUTO_GPS && r.timestamp > 0) {
            long delta = System.currentTimeMillis() - r.timestamp;
            String ago;
            if (delta < 60_000) ago = "剛剛";
            else if (delta < 3_600_000) ago = (delta / 60_000) + " 分鐘前";
            else if (delta < 86_400_000) ago = (delta / 3_600_000) + " 小時前";
            else ago = (delta / 86_400_000) + " 天前";
            eewLocationFixTimeText.setText("上次定位：" + ago);
            eewLocationFixTimeText.setVisibility(android.view.View.VISIBLE);
        } else {
            eewLocationFixTimeText.setVisibility(android.view.View.GONE);
        }

        // When no usable location exists, the warning explains that Taipei Station will be used.
        // The text depends on whether location permission is missing.
        if (r.isMissingSelection()) {
            String msg = r.noPermission
                    ? "沒有定位權限，也沒有夠新的定位紀錄。地震來的時候會用「台北車站」估算震度——如果你不在台北，震度會被低估。\n" +
                      "請開啟定位權限，或改成「手動挑選」自己的所在地。"
                    : "還沒挑選警報位置。地震來的時候會用「台北車站」估算震度——" +
                      "如果你不在台北，震度會被低估。\n" +
                      "請按「選擇」挑一個你所在的鄉鎮。";
            eewLocationWarningText.setText(msg);
            eewLocationWarningLayout.setVisibility(android.view.View.VISIBLE);
        } else {
            eewLocationWarningLayout.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * While detecting, the button is disabled, relabelled and stripped of its icon. Afterwards the
     * label is taken again from the stored mode and the same icon updateEewLocationUi uses is
     * restored.
     */
    public final void setLocationDetecting(boolean detecting) {
        if (detecting) {
            eewLocationActionButton.setEnabled(false);
            eewLocationActionButton.setText("偵測中...");
            eewLocationActionButton.setIcon(null); // Clear the icon
        } else {
            eewLocationActionButton.setEnabled(true);
            eewLocationActionButton.setText(settingsStore.isLocationAutoMode() ? "重新偵測" : "選擇");
            eewLocationActionButton.setIconResource(android.R.drawable.ic_menu_rotate);
        }
    }

    /**
     * Pushes the current push status into the main switches, child groups and subtitle rows.
     * onResume calls it, and it can be called again at any time to resync the UI.
     */
    public final void refreshEewState() {
        EarthquakeAlert status =
                FeatureFlags.getPushStatus(this);
        boolean alert = status.alertEnabled;
        boolean notify = status.notifyEnabled;
        boolean siren = status.sirenEnabled;

        // 反射器：把狀態機的結果 push 回 UI；禁止 listener 重入迴圈。
        suppressSwitchListeners = true;
        // try/finally ensures the suppression flag is lowered even if setChecked throws. Otherwise
        // the notification switch would stop saving for the rest of the activity's life.
        try {
            if (eewMainSwitch != null) eewMainSwitch.setChecked(alert);
            if (reportMainSwitch != null) reportMainSwitch.setChecked(siren);
        } finally {
            suppressSwitchListeners = false;
        }

        // Each card's child settings are shown only while its main state is on.
        if (eewChildrenGroup != null) eewChildrenGroup.setVisibility(alert ? android.view.View.VISIBLE : android.view.View.GONE);
        if (reportChildrenGroup != null) reportChildrenGroup.setVisibility(siren ? android.view.View.VISIBLE : android.view.View.GONE);

        // The message is chosen in order: alert off gives a hint, notifications unavailable gives
        // a warning, notify and popup both off gives another warning, and otherwise the text is
        // empty and the row is hidden. For example, with alert on, available, notify false and
        // showPopup false, the row shows a warning colour but cannot be clicked.
        bindWarningRow(eewSubtitleLayout, eewSubtitleText, eewChevron,
                !alert
                        ? "打開後可以設定倒數畫面、通知與音效"
                        : status.isUnavailable() ? "⚠ 手機關掉了這類通知"
                        : (!notify && !status.showPopup) ? "⚠ 地震來的時候不會有任何提示"
                        : "",
                alert && (status.isUnavailable() || (!notify && !status.showPopup)),
                alert && status.isUnavailable(),
                "kny_eew_v1");

        // Siren off shows the threshold hint. A muted status shows a warning that is both coloured
        // and clickable. Otherwise the row is hidden.
        bindWarningRow(reportCardSubtitleLayout, reportCardSubtitle, reportChevron,
                !siren ? "打開後可以設定規模門檻"
                        : status.isMuted() ? "⚠ 手機關掉了這類通知"
                        : "",
                siren && status.isMuted(),
                siren && status.isMuted(),
                "kny_warning_v1");
    }

    /**
     * 地震卡副標列：
     * <ul>
     *   <li>空字串 → 隱藏 layout</li>
     *   <li>非空 → 顯示文字，{@code warn=true} 走 {@code eew_settings_warn}、
     *       {@code false} 走 {@code md_theme_onSurfaceVariant}</li>
     *   <li>{@code clickable=true} → layout 可點、chevron 顯示</li>
     *   <li>{@code clickable=false} → 不接點擊事件、chevron 隱藏</li>
     * </ul>
     */
    public final void bindWarningRow(android.view.View layout, TextView text, android.view.View chevron,
                                     String message, boolean warn, boolean clickable, String tabRoute) {
        // Null layout or text makes this a no-op. The message itself must not be null, because
        // isEmpty is called on it.
        if (layout == null || text == null) return;
        if (message.isEmpty()) {
            layout.setVisibility(android.view.View.GONE);
            return;
        }
        layout.setVisibility(android.view.View.VISIBLE);
        text.setText(message);
        text.setTextColor(getColor(
                warn ? EewStringIds.eew_settings_warn : BriveVoResourceIds.md_theme_onSurfaceVariant));
        layout.setClickable(clickable);
        layout.setFocusable(clickable);
        // The listener is cleared when the row is not clickable, so a handler set on an earlier
        // resume does not linger after the warning goes away.
        layout.setOnClickListener(clickable ? new RowClickListener(this, 6, tabRoute) : null);
        if (chevron != null) {
            chevron.setVisibility(clickable ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
