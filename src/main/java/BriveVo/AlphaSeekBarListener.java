package BriveVo;

import android.widget.SeekBar;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWLayoutSettingActivity;

/**
 * The opacity bar of the layout-setting screen (kind 0, the only kind used). The bar counts 5 %
 * steps; a user change is stored for the selected layout and shown on its preview at once.
 */
public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final EEWLayoutSettingActivity activity;

    public AlphaSeekBarListener(int kind, EEWLayoutSettingActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes (selectLayout) already show the stored value, which may not be a
        // multiple of 5, so only user drags rewrite the text and the setting.
        if (!fromUser) return;
        EEWPanelLayout layout = activity.selectedLayout;
        if (!layout.isCustom()) return;
        // Step 15 is 75 %.
        int alpha = Math.max(0, Math.min(100, progress * 5));
        activity.alphaTouched = true;
        activity.alphaValueView.setText(alpha + "%");
        SettingsStore.getInstance(activity, "earthquake_settings").putInt(alpha, "eew_panel_alpha_".concat(layout.key));
        EEWLayoutPreview preview = activity.previewViews.get(layout);
        if (preview != null && preview.binding != null) {
            EEWLayoutPreview.applyConfig(preview.binding.views, PanelConfig.load(activity));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
