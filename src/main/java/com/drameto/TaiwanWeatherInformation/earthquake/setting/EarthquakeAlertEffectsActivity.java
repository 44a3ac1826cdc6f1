/*
 * Builds the settings screen for earthquake alert effects: four master cards (alert sound,
 * vibration, flashlight, response guide), a headphone volume cap slider with a test-sound button,
 * and a list of per-intensity settings. onCreate binds each card's switch and click to listener
 * objects that receive this activity plus an index, then loads stored values into the switches,
 * the slider and the adapter. refreshAvailability ties the slider, the test button and the
 * headphone card to the master sound switch, and it stops any test sound when sound is off. Test
 * playback shares mediaPlayer, focusRequest and the playing fields with stopTestSound, which tears
 * them down. onPause restores the volume, and onDestroy also releases the player and the device
 * callback.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import BriveVo.EewPreferenceManager;
import BriveVo.MediaVolumeHelper;
import BriveVo.BaseActivity2;
import BriveVo.CardClickListener;
import BriveVo.DelayCalculator;
import BriveVo.DeviceCallback;
import BriveVo.DrawableIds;
import BriveVo.EewStringIds;
import BriveVo.FeatureSettings;
import BriveVo.FlashTorchController;
import BriveVo.DetailIds;
import BriveVo.IntensityAdapter;
import BriveVo.LayoutRes2;
import BriveVo.SettingsStore;
import BriveVo.SliderTag;
import BriveVo.StringUtils;
import BriveVo.SwitchListener;
import BriveVo.VolumeSliderListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;

/**
 * Views and playback state are held in public fields, and each listener object created in onCreate
 * receives this activity instance.
 */
public class EarthquakeAlertEffectsActivity extends BaseActivity2 {

    /**
     * Passed as the first constructor argument to both VolumeSliderListener and DeviceCallback.
     */
    public static final int DEFAULT_VALUE = 0;
    public MaterialCardView vibrateCard, flashlightCard, soundCard, guideCard;
    public MaterialSwitch vibrateSwitch, flashlightSwitch, soundSwitch, guideSwitch;
    public TextView vibrateStatus, flashlightStatus, soundStatus, guideStatus;
    /**
     * Starts true and is overwritten in onCreate by the flash unit check before the flashlight
     * card or the adapter reads it.
     */
    public boolean flashAvailable = true;

    public EewPreferenceManager settings;
    public Slider volumeSlider;
    public TextView volumeValue;
    public TextView headphoneWarning;
    public TextView headphoneStatus;
    public MaterialButton testButton;

    /**
     * Test-sound playback state; stopTestSound releases the player, sets playingLevel to null and
     * resets playingIndex to 0.
     */
    public MediaPlayer mediaPlayer;
    public boolean isTestPlaying = false;
    public String playingLevel = null; // 目前在播哪一個按鈕
    public int playingIndex = 0;        // 目前在播第幾聲
    public IntensityAdapter intensityAdapter;

    public AudioManager audioManager;
    /**
     * Kept after requestAudioFocus so that stopTestSound abandons the same request object that was
     * made.
     */
    public AudioFocusRequest focusRequest;

    public RecyclerView intensityList;

    public DeviceCallback deviceCallback;
    /**
     * True only while toggleSwitch flips a switch from code.
     */
    public boolean ignoreSwitchChange = false;
    public View headphoneModeCard;

    /**
     * Shows an enabled or disabled label and paints the label text and the card stroke in the
     * matching enabled or disabled colour. A null status view returns before the card is touched;
     * a null card only skips the stroke.
     */
    public final void updateToggleState(
            TextView statusView,
            MaterialCardView card,
            boolean isEnabled
    ) {
        if (statusView == null) return;

        if (isEnabled) {
            statusView.setText("✅ 已開啟");
            statusView.setTextColor(
                    getResources().getColor(EewStringIds.setting_enabled_stroke, null)
            );
            if (card != null) {
                card.setStrokeColor(
                        getResources().getColor(EewStringIds.setting_enabled_stroke, null)
                );
            }
        } else {
            statusView.setText("❌ 已關閉");
            statusView.setTextColor(
                    getResources().getColor(EewStringIds.setting_disabled_stroke, null)
            );
            if (card != null) {
                card.setStrokeColor(
                        getResources().getColor(EewStringIds.setting_disabled_stroke, null)
                );
            }
        }
    }

    /**
     * Screen identifier handed back to the base class.
     */
    @Override
    public final String getScreenName() {
        return "eew_alert_effects";
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes2.activity_earthquake_alert_effects);

        // audioManager is null-checked wherever it is used: device callback registration, focus
        // requests and cleanup.
        settings = EewPreferenceManager.getInstance();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        Toolbar toolbar = findViewById(DetailIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("警報音量、震動、燈光");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        // 警報音量 card
        soundCard = findViewById(DetailIds.card_sound_all);
        ((TextView) soundCard.findViewById(DetailIds.tv_emoji)).setText("🔊");
        ((TextView) soundCard.findViewById(DetailIds.tv_title)).setText("警報音量");
        // All four cards share child ids, so each lookup is scoped to its own card view rather
        // than the activity.
        soundStatus = soundCard.findViewById(DetailIds.tv_status);
        soundSwitch = soundCard.findViewById(DetailIds.switch_widget);

        // 描述文字不需要就隱藏
        TextView desc1 = soundCard.findViewById(DetailIds.tv_description);
        if (desc1 != null) desc1.setVisibility(View.GONE);

        // Switch indexes are 0 sound, 1 vibrate, 3 flashlight and 2 guide, while card click
        // indexes are 0 sound, 1 vibrate, 4 flashlight, 3 guide and 2 for the test button. The two
        // sets differ, so check both listener classes when adding or reordering a card.
        soundSwitch.setOnCheckedChangeListener(new SwitchListener(this, 0));

        soundCard.setOnClickListener(new CardClickListener(this, 0));


        // 震動 card
        vibrateCard = findViewById(DetailIds.card_vibrate_all);
        ((TextView) vibrateCard.findViewById(DetailIds.tv_emoji)).setText("📳");
        ((TextView) vibrateCard.findViewById(DetailIds.tv_title)).setText("震動");
        vibrateStatus = vibrateCard.findViewById(DetailIds.tv_status);
        vibrateSwitch = vibrateCard.findViewById(DetailIds.switch_widget);

        // 描述文字不需要就隱藏
        TextView desc2 = vibrateCard.findViewById(DetailIds.tv_description);
        if (desc2 != null) desc2.setVisibility(View.GONE);

        vibrateSwitch.setOnCheckedChangeListener(new SwitchListener(this, 1));

        vibrateCard.setOnClickListener(new CardClickListener(this, 1));


        // 燈光 card
        flashlightCard = findViewById(DetailIds.card_flashlight_all);
        ((TextView) flashlightCard.findViewById(DetailIds.tv_emoji)).setText("🔦");
        ((TextView) flashlightCard.findViewById(DetailIds.tv_title)).setText("燈光");
        flashlightStatus = flashlightCard.findViewById(DetailIds.tv_status);
        flashlightSwitch = flashlightCard.findViewById(DetailIds.switch_widget);

        // 描述文字不需要就隱藏
        TextView desc3 = flashlightCard.findViewById(DetailIds.tv_description);
        if (desc3 != null) desc3.setVisibility(View.GONE);

        flashlightSwitch.setOnCheckedChangeListener(new SwitchListener(this, 3));

        // 沒閃光燈（不存 False）
        flashAvailable = FlashTorchController.hasFlashUnit(this);
        // Without a flash unit, the hidden description is reused for the message, the switch is
        // disabled and the card is dimmed to 0.38 alpha. No click listener is attached, so tapping
        // the card does nothing.
        if (!flashAvailable) {
            if (desc3 != null) {
                desc3.setText("這支手機沒有閃光燈");
                desc3.setVisibility(View.VISIBLE);
            }
            flashlightSwitch.setEnabled(false);
            flashlightCard.setAlpha(0.38f);
        } else {
            flashlightCard.setOnClickListener(new CardClickListener(this, 4));
        }


        // 應變指引總開關
        guideCard = findViewById(DetailIds.card_guide_all);
        ((TextView) guideCard.findViewById(DetailIds.tv_emoji)).setText("🛡️");
        ((TextView) guideCard.findViewById(DetailIds.tv_title)).setText("應變指引");
        guideStatus = guideCard.findViewById(DetailIds.tv_status);
        guideSwitch = guideCard.findViewById(DetailIds.switch_widget);
        // 應變指引描述文字隱藏
        TextView desc4 = guideCard.findViewById(DetailIds.tv_description);
        if (desc4 != null) desc4.setVisibility(View.GONE);
        guideSwitch.setOnCheckedChangeListener(new SwitchListener(this, 2));
        guideCard.setOnClickListener(new CardClickListener(this, 3));


        // 音量
        volumeSlider = findViewById(DetailIds.slider_headphone_volume);
        volumeValue = findViewById(DetailIds.tv_headphone_volume_value);
        testButton = findViewById(DetailIds.btn_test_headphone_sound);
        headphoneWarning = findViewById(DetailIds.tv_headphone_warning);
        headphoneStatus = findViewById(DetailIds.tv_headphone_status);
        headphoneModeCard = findViewById(DetailIds.card_headphone_mode);

        volumeSlider.addOnChangeListener(new VolumeSliderListener(DEFAULT_VALUE, this));

        // 滑桿觸控監聽
        SliderTag touchListener = new SliderTag();
        touchListener.lastValue = -1;
        volumeSlider.addOnSliderTouchListener(touchListener);

        testButton.setOnClickListener(new CardClickListener(this, 2));

        // 註冊耳機狀態監聽（進頁面 + 插拔都會進來）
        deviceCallback = new DeviceCallback(DEFAULT_VALUE, this);

        // The same callback object is unregistered in onDestroy.
        if (audioManager != null) {
            audioManager.registerAudioDeviceCallback(deviceCallback, null);
        }

        // ===== 地震速報強度設定列表 =====
        intensityList = findViewById(DetailIds.recycler_intensity_settings);
        intensityList.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<FeatureSettings> list = new ArrayList<>();

        // keys and labels are parallel arrays read with the same index, so both need the same
        // length and order; for example key "5_5" pairs with "5 強地震".
        String[] keys = {"0", "1", "2", "3", "4", "5_0", "5_5", "6_0", "6_5", "7"};
        String[] labels = {
                "0 級地震",
                "1 級地震",
                "2 級地震",
                "3 級地震",
                "4 級地震",
                "5 弱地震",
                "5 強地震",
                "6 弱地震",
                "6 強地震",
                "7 級地震"
        };

        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];

            // Each level's sound, vibrate and flashlight flags and its volume value come from
            // static lookups by key.
            boolean flashlight = EewPreferenceManager.isFlashlightEnabledFor(key);
            boolean sound = EewPreferenceManager.isSoundEnabledFor(key);
            boolean vibrate = EewPreferenceManager.isVibrateEnabledFor(key);
            int sec = EewPreferenceManager.getSoundVolumeFor(key);

            FeatureSettings item = new FeatureSettings(
                    key,
                    labels[i],
                    sound,
                    vibrate,
                    flashlight,
                    sec
            );


            // The per-level guide flag is read from the "earthquake_settings" store under
            // "eew_guide_" plus the key and defaults to true when never saved; key "6_0" reads
            // "eew_guide_6_0".
            boolean guide = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean(
                    "eew_guide_" + key,
                    true
            );

            item.enabled = guide;

            list.add(item);
        }

        // loadSettings runs on the filled list before the adapter is attached to the RecyclerView.
        intensityAdapter = new IntensityAdapter(list, this);
        intensityAdapter.soundSupported = flashAvailable;
        intensityAdapter.loadSettings();
        intensityList.setAdapter(intensityAdapter);

        // Each master switch is set from its stored value, and its label and stroke are updated to
        // match.
        boolean soundAll = EewPreferenceManager.isAllSoundEnabled();
        soundSwitch.setChecked(soundAll);
        updateToggleState(soundStatus, soundCard, soundAll);

        boolean vibrateAll = EewPreferenceManager.isAllVibrateEnabled();
        vibrateSwitch.setChecked(vibrateAll);
        updateToggleState(vibrateStatus, vibrateCard, vibrateAll);

        boolean flashlightAll = EewPreferenceManager.isAllFlashlightEnabled();
        flashlightSwitch.setChecked(flashlightAll);
        // Goes through updateFlashlightUi, so a phone without a flash shows the unavailable text
        // whatever value is stored.
        updateFlashlightUi(flashlightAll);

        // The guide master flag defaults to true like the per-level flags.
        boolean guideAll = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean(
                "eew_guide_all",
                true
        );

        guideSwitch.setChecked(guideAll);
        updateToggleState(guideStatus, guideCard, guideAll);

        // The stored headphone volume sets the slider and the warning text before availability is
        // applied.
        int volume = settings.getHeadphoneVolume();
        volumeSlider.setValue(volume);
        updateVolumeWarning(volume);

        updateHeadphoneStatus();

        // 依警報音量開關更新可用狀態
        refreshAvailability();

    }

    /**
     * With a flash unit, the card shows on or off like the other cards. Without one, enabled is
     * ignored and the card shows the unavailable text in the disabled colour.
     */
    public final void updateFlashlightUi(boolean enabled) {
        if (flashAvailable) {
            updateToggleState(flashlightStatus, flashlightCard, enabled);
        } else {
            if (flashlightStatus != null) {
                flashlightStatus.setText("無法使用");
                flashlightStatus.setTextColor(
                        getResources().getColor(EewStringIds.setting_disabled_stroke, null)
                );
            }
            if (flashlightCard != null) {
                flashlightCard.setStrokeColor(
                        getResources().getColor(EewStringIds.setting_disabled_stroke, null)
                );
            }
        }
    }

    /**
     * Reads the raw connection state and reduces it with StringUtils.classify. Results 1, 2 and 3
     * show wired, Bluetooth and USB text in the connected colour, and any other result shows the
     * not-connected text. A missing status view returns early.
     */
    @SuppressLint("SetTextI18n")
    public final void updateHeadphoneStatus() {
        if (headphoneStatus == null) return;

        int headphone = DelayCalculator.getConnectionState(this);
        int type = StringUtils.classify(headphone);

        if (type == 1) {
            headphoneStatus.setText("🎧 有線耳機已連接");
            headphoneStatus.setTextColor(
                    getResources().getColor(EewStringIds.headphone_connected, null)
            );
        } else if (type == 2) {
            headphoneStatus.setText("📶 藍牙耳機已連接");
            headphoneStatus.setTextColor(
                    getResources().getColor(EewStringIds.headphone_connected, null)
            );
        } else if (type == 3) {
            headphoneStatus.setText("🔌 USB 耳機已連接");
            headphoneStatus.setTextColor(
                    getResources().getColor(EewStringIds.headphone_connected, null)
            );
        } else {
            headphoneStatus.setText("目前未連接耳機");
            headphoneStatus.setTextColor(
                    getResources().getColor(EewStringIds.headphone_disconnected, null)
            );
        }

    }

    // 播放按鈕icon
    public final void updatePlayIcon(boolean playing) {
        if (testButton != null) {
            testButton.setIconResource(
                    playing
                            ? DrawableIds.stop
                            : DrawableIds.play
            );
        }
    }

    /**
     * Shows the value as a percentage and picks one of three warnings: 30 gives the low
     * orange-light warning, 45 the green moderate text, and 61 the high orange-dark warning. No
     * view is null-checked, so this must run after onCreate has looked up volumeValue and
     * headphoneWarning.
     */
    @SuppressLint("SetTextI18n")
    public final void updateVolumeWarning(int volume) {

        volumeValue.setText(volume + "%");

        if (volume <= 30) {
            headphoneWarning.setText("⚠️ 上限很低，連大地震也會很小聲");
            headphoneWarning.setTextColor(
                    getResources().getColor(android.R.color.holo_orange_light, null)
            );

        } else if (volume <= 60) {
            headphoneWarning.setText("✓ 適中：大地震會被壓下來，小地震照原設定");
            headphoneWarning.setTextColor(
                    getResources().getColor(android.R.color.holo_green_dark, null)
            );

        } else {
            headphoneWarning.setText("⚠️ 上限偏高，大地震戴耳機會很大聲");
            headphoneWarning.setTextColor(
                    getResources().getColor(android.R.color.holo_orange_dark, null)
            );
        }
    }

    // 切換開關，切換期間忽略開關監聽
    public final void toggleSwitch(MaterialSwitch sw) {

        // The flag is raised only for this one setChecked call (SwitchListener logs the change as
        // a card tap) and cleared in finally, so a throw cannot mark later user toggles.
        ignoreSwitchChange = true;
        try {
            sw.setChecked(!sw.isChecked());
        } finally {
            ignoreSwitchChange = false;
        }
    }

    /**
     * Requests transient gain for media usage with sonification content. Delayed gain is refused
     * and the request does not pause when ducked. The returned result is not checked, so callers
     * continue either way.
     */
    public final void requestAudioFocus() {
        if (audioManager == null) return;

        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        focusRequest = new AudioFocusRequest.Builder(
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attrs)
                .setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(false)
                .build();

        audioManager.requestAudioFocus(focusRequest);
    }

    /**
     * Does nothing when no player exists. Otherwise it stops the player, restores the volume,
     * releases the player, abandons focus, clears the playing fields and the adapter's playingKey,
     * redraws every row, and resets the icon only if a test was playing. Any exception is caught
     * and ignored.
     */
    public final void stopTestSound() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                // 強制恢復音量
                MediaVolumeHelper.restoreVolume(this);

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

                // 🔹 釋放 AudioFocus
                if (audioManager != null && focusRequest != null) {
                    audioManager.abandonAudioFocusRequest(focusRequest);
                }

                playingLevel = null;
                playingIndex = 0;

                if (intensityAdapter != null) {
                    // Clearing playingKey and calling notifyDataSetChanged redraws every row
                    // without a playing key.
                    intensityAdapter.playingKey = null;
                    intensityAdapter.notifyDataSetChanged();
                }

                if (isTestPlaying) {
                    updatePlayIcon(false);
                    isTestPlaying = false;
                }

            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reloads adapter settings and redraws the rows first, then enables the slider and the test
     * button only while master sound is on. The headphone mode card is dimmed to 0.38 alpha when
     * sound is off.
     */
    public final void refreshAvailability() {

        if (intensityAdapter != null) {
            intensityAdapter.loadSettings();
            intensityAdapter.notifyDataSetChanged();
        }

        boolean allSoundEnabled = EewPreferenceManager.isAllSoundEnabled();

        View headphoneCard = headphoneModeCard;

        if (headphoneCard != null) {
            headphoneCard.setAlpha(allSoundEnabled ? 1f : 0.38f);
        }

        // 跟著警報音量開關
        if (volumeSlider != null) volumeSlider.setEnabled(allSoundEnabled);
        if (testButton != null) testButton.setEnabled(allSoundEnabled);

        // 如果在測試中被關掉，就停掉並恢復原音量
        if (!allSoundEnabled) {
            // The icon reset and the flag reset below also run when stopTestSound returned early
            // with no player, so the button ends in the play state whenever it exists.
            stopTestSound();
            updatePlayIcon(false);
            isTestPlaying = false;
        }
    }

    /**
     * Stops any test sound, then unregisters the device callback registered in onCreate; both
     * steps are guarded against nulls.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopTestSound();
        if (deviceCallback != null && audioManager != null) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
    }

    /**
     * Restores the volume each time the screen leaves the foreground; the player itself is not
     * stopped here.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MediaVolumeHelper.restoreVolume(this);
    }

    /**
     * The toolbar up arrow acts like back, and returning true reports the navigation as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
