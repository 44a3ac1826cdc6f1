/*
 * Binds one settings row per earthquake intensity level in a RecyclerView list. Each row has
 * switches for vibrate, flashlight, sound and the guide, plus a volume slider and a play/stop
 * button. loadSettings reads the all-intensity flags, and onBindViewHolder applies them to each
 * row as it is bound, so a row's switch is disabled whenever the matching global flag is off.
 * IntensitySettingHolder caches a row's views and keeps the adapter, and every listener made at
 * bind time carries the row's key. playingKey picks the one row that shows the stop icon, and
 * logEffectEvent reports presses to analytics.
 */
package BriveVo;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

import java.util.ArrayList;

public final class IntensityAdapter extends RecyclerView.Adapter {
    /**
     * Holds FeatureSettings objects, one per row; onBindViewHolder casts each element, so any
     * other type fails when its row is bound.
     */
    public final ArrayList items;
    public final EarthquakeAlertEffectsActivity activity;
    /**
     * Gates flashlightEnabled in loadSettings; the stored flag and this value must both be true
     * for flashlight switches to be usable.
     */
    public boolean soundSupported;
    public final EewPreferenceManager settingsStore;
    /**
     * Key of the row whose sound is playing; only the row whose key equals it shows the stop icon,
     * and null leaves every row on play.
     */
    public String playingKey;
    /**
     * These four all-intensity flags start true and are overwritten by loadSettings; rows read
     * them only when bound, so a later change appears only after a rebind.
     */
    public boolean vibrateEnabled;
    public boolean flashlightEnabled;
    public boolean soundEnabled;
    public boolean guideEnabled;

    /**
     * soundSupported is set before loadSettings so that flashlightEnabled can come out true (it holds whether the phone has a flash). Changing
     * soundSupported later takes effect only after loadSettings runs again.
     */
    public IntensityAdapter(final ArrayList items, final EarthquakeAlertEffectsActivity activity) {
        this.playingKey = null;
        this.vibrateEnabled = true;
        this.flashlightEnabled = true;
        this.soundEnabled = true;
        this.guideEnabled = true;
        this.soundSupported = true;
        this.items = items;
        this.settingsStore = EewPreferenceManager.SECONDARY_INSTANCE;
        this.activity = activity;
        this.loadSettings();
    }

    /**
     * Reads each flag fresh from storage; the guide flag comes from the earthquake_settings store
     * and counts as on when eew_guide_all was never saved.
     */
    public final void loadSettings() {
        // Throws NullPointerException early if the store instance is null; the reads below are
        // static calls and would not touch it.
        this.settingsStore.getClass();
        this.vibrateEnabled = EewPreferenceManager.isAllVibrateEnabled();
        // The flashlight needs both the stored all-flashlight flag and soundSupported; if either
        // is false, every row's flashlight switch is disabled.
        this.flashlightEnabled = (EewPreferenceManager.isAllFlashlightEnabled() && this.soundSupported);
        this.soundEnabled = EewPreferenceManager.isAllSoundEnabled();
        this.guideEnabled = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_guide_all", true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflates without attaching, because RecyclerView adds the row view itself; the holder
        // looks up its child views once here rather than on every bind.
        return new IntensitySettingHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.item_intensity_setting, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder itemViewHolder, final int position) {
        final IntensitySettingHolder intensitySettingHolder = (IntensitySettingHolder)itemViewHolder;
        final FeatureSettings featureSettings = (FeatureSettings)this.items.get(position);
        final MaterialButton toggleSoundButton = intensitySettingHolder.toggleSoundButton;
        final MaterialSwitch guideSwitch = intensitySettingHolder.guideSwitch;
        final MaterialSwitch soundSwitch = intensitySettingHolder.soundSwitch;
        final MaterialSwitch flashlightSwitch = intensitySettingHolder.flashlightSwitch;
        final MaterialSwitch vibrateSwitch = intensitySettingHolder.vibrateSwitch;
        final Slider volumeSlider = intensitySettingHolder.volumeSlider;
        final IntensityAdapter adapter = intensitySettingHolder.adapter;
        final View layout = intensitySettingHolder.itemView;
        final String key = featureSettings.key;
        final TextView intensityTitle = intensitySettingHolder.intensityTitle;
        intensityTitle.setText(featureSettings.label);
        int backgroundColorRes;
        // Keys "0" to "4" and "7" are whole levels, while "5_0"/"5_5" and "6_0"/"6_5" are the
        // lower and upper halves of 5 and 6. Any other key falls back to the level 0 colour, and
        // the text colour switch below uses the same mapping.
        switch (key) {
            case "0":
                backgroundColorRes = AppColors.earthquake_intensity_scale_00;
                break;
            case "1":
                backgroundColorRes = AppColors.earthquake_intensity_scale_01;
                break;
            case "2":
                backgroundColorRes = AppColors.earthquake_intensity_scale_02;
                break;
            case "3":
                backgroundColorRes = AppColors.earthquake_intensity_scale_03;
                break;
            case "4":
                backgroundColorRes = AppColors.earthquake_intensity_scale_04;
                break;
            case "7":
                backgroundColorRes = AppColors.earthquake_intensity_scale_07;
                break;
            case "5_0":
                backgroundColorRes = AppColors.earthquake_intensity_scale_05_lower;
                break;
            case "5_5":
                backgroundColorRes = AppColors.earthquake_intensity_scale_05_upper;
                break;
            case "6_0":
                backgroundColorRes = AppColors.earthquake_intensity_scale_06_lower;
                break;
            case "6_5":
                backgroundColorRes = AppColors.earthquake_intensity_scale_06_upper;
                break;
            default:
                backgroundColorRes = AppColors.earthquake_intensity_scale_00;
                break;
        }
        final int color = layout.getContext().getResources().getColor(backgroundColorRes, null);
        int textColorRes;
        switch (key) {
            case "0":
                textColorRes = AppColors.earthquake_intensity_scale_text_00;
                break;
            case "1":
                textColorRes = AppColors.earthquake_intensity_scale_text_01;
                break;
            case "2":
                textColorRes = AppColors.earthquake_intensity_scale_text_02;
                break;
            case "3":
                textColorRes = AppColors.earthquake_intensity_scale_text_03;
                break;
            case "4":
                textColorRes = AppColors.earthquake_intensity_scale_text_04;
                break;
            case "7":
                textColorRes = AppColors.earthquake_intensity_scale_text_07;
                break;
            case "5_0":
                textColorRes = AppColors.earthquake_intensity_scale_text_05_lower;
                break;
            case "5_5":
                textColorRes = AppColors.earthquake_intensity_scale_text_05_upper;
                break;
            case "6_0":
                textColorRes = AppColors.earthquake_intensity_scale_text_06_lower;
                break;
            case "6_5":
                textColorRes = AppColors.earthquake_intensity_scale_text_06_upper;
                break;
            default:
                textColorRes = AppColors.earthquake_intensity_scale_text_00;
                break;
        }
        final int color2 = layout.getContext().getResources().getColor(textColorRes, null);
        // A fresh drawable is built on every bind, filled with the level colour and given rounded
        // corners.
        final GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(16.0f);
        final Context context = layout.getContext();
        // An unknown key gives null and a value of 0.0, so its outline is chosen as for the lowest
        // level.
        final IntensityLevel fromKeySuffix = IntensityLevel.fromKeySuffix(key);
        float value;
        if (fromKeySuffix != null) {
            value = fromKeySuffix.getValue();
        }
        else {
            value = 0.0f;
        }
        final int outlineColor = IntensityColors.getOutlineColor(context, value);
        // A fully transparent outline colour means no border. Otherwise the stroke is 2dp in
        // pixels and never under 2: density 2.75 gives round(5.5) = 6, and density 0.75 gives
        // round(1.5) = 2.
        if (Color.alpha(outlineColor) != 0) {
            background.setStroke(Math.max(2, Math.round(layout.getContext().getResources().getDisplayMetrics().density * 2.0f)), outlineColor);
        }
        intensityTitle.setBackground(background);
        intensityTitle.setTextColor(color2);
        // Padding is 12dp across and 6dp up and down, truncated to whole pixels; density 2.75
        // gives 33 and 16.
        final int n6 = (int)(layout.getContext().getResources().getDisplayMetrics().density * 12.0f);
        final int n7 = (int)(layout.getContext().getResources().getDisplayMetrics().density * 6.0f);
        intensityTitle.setPadding(n6, n7, n6, n7);
        // Each switch shows its own setting and is usable while its all-intensity switch is on,
        // as FeatureToggleListener stores it (vibrate, flash, sound).
        vibrateSwitch.setOnCheckedChangeListener(null);
        flashlightSwitch.setOnCheckedChangeListener(null);
        soundSwitch.setOnCheckedChangeListener(null);
        // The old listeners were detached first because setChecked fires change callbacks. A
        // listener left over from this recycled row's previous key would otherwise store these
        // values under the wrong key.
        vibrateSwitch.setChecked(featureSettings.vibrate);
        flashlightSwitch.setChecked(featureSettings.flash);
        soundSwitch.setChecked(featureSettings.sound);
        // Each switch stays enabled while its global flag is on. Its label is dimmed when either
        // the row's own setting or the global flag is off.
        IntensitySettingHolder.setSwitchAndLabelEnabled(vibrateSwitch, intensitySettingHolder.vibrateLabel, featureSettings.vibrate, adapter.vibrateEnabled);
        IntensitySettingHolder.setSwitchAndLabelEnabled(flashlightSwitch, intensitySettingHolder.flashlightLabel, featureSettings.flash, adapter.flashlightEnabled);
        IntensitySettingHolder.setSwitchAndLabelEnabled(soundSwitch, intensitySettingHolder.soundLabel, featureSettings.sound, adapter.soundEnabled);
        volumeSlider.setValue(featureSettings.level);
        // The slider's change and touch listener lists are private; they are reset through its API below.
        final int level = featureSettings.level;
        // Shows the stored level as a percentage, e.g. 70 gives "70%".
        intensitySettingHolder.volumeValue.setText(level + "%");
        // The volume controls use the same condition as soundSwitch's label: sound on and
        // soundEnabled.
        intensitySettingHolder.setControlsEnabled(featureSettings.sound && adapter.soundEnabled);
        // Rows are recycled, so the change and touch listeners are emptied before adding. This bind
        // leaves one listener of each, tied to this row's key.
        volumeSlider.clearOnChangeListeners();
        volumeSlider.clearOnSliderTouchListeners();
        // Each of the three switches gets a different last argument (0, 1 or 2), and each instance
        // captures this row's key and FeatureSettings.
        vibrateSwitch.setOnCheckedChangeListener(new FeatureToggleListener(intensitySettingHolder, key, featureSettings, 0));
        flashlightSwitch.setOnCheckedChangeListener(new FeatureToggleListener(intensitySettingHolder, key, featureSettings, 1));
        soundSwitch.setOnCheckedChangeListener(new FeatureToggleListener(intensitySettingHolder, key, featureSettings, 2));
        volumeSlider.addOnChangeListener(new VolumeChangeListener(intensitySettingHolder, featureSettings, key));
        volumeSlider.addOnSliderTouchListener(new VolumeTouchListener(key));
        // The guide switch follows the same order (detach, set, gate, reattach), with its gate
        // taken from the global guide flag.
        guideSwitch.setOnCheckedChangeListener(null);
        guideSwitch.setChecked(featureSettings.enabled);
        IntensitySettingHolder.setSwitchAndLabelEnabled(guideSwitch, intensitySettingHolder.guideLabel, featureSettings.enabled, adapter.guideEnabled);
        // The form of this constructor without an index is the one used for the guide switch.
        guideSwitch.setOnCheckedChangeListener(new FeatureToggleListener(intensitySettingHolder, featureSettings, key));
        // Tapping the whole guide row goes to a LayoutClickListener; the vibrate, flashlight and
        // sound rows below get 1, 2 and 3.
        intensitySettingHolder.guideLayout.setOnClickListener(new LayoutClickListener(intensitySettingHolder, 0));
        int icon;
        // Calling equals on key keeps a null playingKey harmless, since equals returns false for
        // null.
        if (key.equals(adapter.playingKey)) {
            icon = Drawables.stop;
        }
        else {
            icon = Drawables.play;
        }
        toggleSoundButton.setIconResource(icon);
        toggleSoundButton.setOnClickListener(new RowClickListener(intensitySettingHolder, 9, key));
        intensitySettingHolder.vibrateLayout.setOnClickListener(new LayoutClickListener(intensitySettingHolder, 1));
        intensitySettingHolder.flashlightLayout.setOnClickListener(new LayoutClickListener(intensitySettingHolder, 2));
        intensitySettingHolder.soundLayout.setOnClickListener(new LayoutClickListener(intensitySettingHolder, 3));
    }

    /**
     * Logs a button press for this screen, with the given state and the row key as item id. Every
     * exception and Error is swallowed, so a failed log never reaches the caller.
     */
    public static void logEffectEvent(final String event, String key, final String state) {
        try {
            // A null key throws here and is caught below, so nothing is logged.
            key.getClass();
            // the analytics item id uses short forms for the split intensity levels
            switch (key) {
                case "5_0":
                    key = "5w";
                    break;
                case "5_5":
                    key = "5s";
                    break;
                case "6_0":
                    key = "6w";
                    break;
                case "6_5":
                    key = "6s";
                    break;
                default:
                    // Other keys pass through unchanged, e.g. "3" stays "3".
                    break;
            }
            Analytics.logButtonPressParams(event, "eew_alert_effects", "state", state, "item_id", key);
        }
        catch (Exception | Error exception) {}
    }
}
