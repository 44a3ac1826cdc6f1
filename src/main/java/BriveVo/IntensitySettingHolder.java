/*
 * Caches the views of one intensity settings row and holds the enable-and-dim logic that the
 * adapter applies at bind time. Disabled or switched-off parts are drawn at 0.38 alpha and active
 * ones at full alpha. The holder also keeps the adapter that created it, and onBindViewHolder
 * reads that adapter's global flags through it.
 */
package BriveVo;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;

public final class IntensitySettingHolder extends RecyclerView.ViewHolder {
    public final TextView intensityTitle;
    public final View guideLayout;
    public final MaterialSwitch guideSwitch;
    public final TextView guideLabel;
    public final View vibrateLayout;
    public final View flashlightLayout;
    public final View soundLayout;
    public final MaterialSwitch vibrateSwitch;
    public final MaterialSwitch flashlightSwitch;
    public final MaterialSwitch soundSwitch;
    public final TextView vibrateLabel;
    public final TextView flashlightLabel;
    public final TextView soundLabel;
    public final Slider volumeSlider;
    public final TextView volumeValue;
    public final TextView volumeLabel;
    public final MaterialButton toggleSoundButton;
    public final IntensityAdapter adapter;

    /**
     * Runs once per inflated row; if the layout lacks one of these ids, findViewById returns null
     * and that field is left null.
     */
    public IntensitySettingHolder(final IntensityAdapter adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.intensityTitle = (TextView)view.findViewById(DetailIds.tv_intensity_title);
        this.vibrateLayout = view.findViewById(DetailIds.layout_vibrate);
        this.flashlightLayout = view.findViewById(DetailIds.layout_flashlight);
        this.soundLayout = view.findViewById(DetailIds.layout_sound);
        this.guideLayout = view.findViewById(DetailIds.layout_guide);
        this.guideLabel = (TextView)view.findViewById(DetailIds.tv_guide_label);
        this.guideSwitch = (MaterialSwitch)view.findViewById(DetailIds.switch_guide);
        this.vibrateLabel = (TextView)view.findViewById(DetailIds.tv_vibrate_label);
        this.flashlightLabel = (TextView)view.findViewById(DetailIds.tv_flashlight_label);
        this.soundLabel = (TextView)view.findViewById(DetailIds.tv_sound_label);
        this.vibrateSwitch = (MaterialSwitch)view.findViewById(DetailIds.switch_vibrate);
        this.flashlightSwitch = (MaterialSwitch)view.findViewById(DetailIds.switch_flashlight);
        this.soundSwitch = (MaterialSwitch)view.findViewById(DetailIds.switch_sound);
        this.volumeSlider = (Slider)view.findViewById(DetailIds.slider_volume);
        this.volumeValue = (TextView)view.findViewById(DetailIds.tv_volume_value);
        this.volumeLabel = (TextView)view.findViewById(DetailIds.tv_volume_label);
        this.toggleSoundButton = (MaterialButton)view.findViewById(DetailIds.btn_toggle_sound);
    }

    /**
     * Full alpha when b is true, 0.38 otherwise.
     */
    public static void setTextEnabledAlpha(final TextView textView, final boolean b) {
        float alpha;
        if (b) {
            alpha = 1.0f;
        }
        else {
            alpha = 0.38f;
        }
        textView.setAlpha(alpha);
    }

    /**
     * The switch's enabled state follows only b2, the global flag, while the label gets full alpha
     * only when both b and b2 are true. With b2 true and b false, the switch can still be turned
     * on, but its label stays dimmed.
     */
    public static void setSwitchAndLabelEnabled(final MaterialSwitch materialSwitch, final TextView textView, final boolean b, final boolean b2) {
        materialSwitch.setEnabled(b2);
        float alpha;
        if (b2 && b) {
            alpha = 1.0f;
        }
        else {
            alpha = 0.38f;
        }
        textView.setAlpha(alpha);
    }

    /**
     * Enables or disables the volume group as one unit: slider, value text, optional label and
     * play button, each dimmed to 0.38 when disabled.
     */
    public final void setControlsEnabled(final boolean enabled) {
        this.volumeSlider.setEnabled(enabled);
        final TextView volumeValue = this.volumeValue;
        float alpha;
        if (enabled) {
            alpha = 1.0f;
        }
        else {
            alpha = 0.38f;
        }
        volumeValue.setAlpha(alpha);
        final TextView volumeLabel = this.volumeLabel;
        // Only volumeLabel is checked for null, so a layout without that view still binds.
        if (volumeLabel != null) {
            float alpha2;
            if (enabled) {
                alpha2 = 1.0f;
            }
            else {
                alpha2 = 0.38f;
            }
            volumeLabel.setAlpha(alpha2);
        }
        // A disabled button receives no clicks, so playback cannot be started from this row.
        this.toggleSoundButton.setEnabled(enabled);
        final MaterialButton toggleSoundButton = this.toggleSoundButton;
        float alpha3;
        if (enabled) {
            alpha3 = 1.0f;
        }
        else {
            alpha3 = 0.38f;
        }
        toggleSoundButton.setAlpha(alpha3);
    }
}
