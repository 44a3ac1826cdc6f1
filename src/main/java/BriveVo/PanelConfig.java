package BriveVo;

import android.content.Context;

import java.util.EnumMap;

/**
 * The saved settings of the custom alert layouts: the panel opacity (0–100 %) of each layout, read
 * from earthquake_settings ("eew_panel_alpha_" + layout key), or the layout's default.
 */
public final class PanelConfig {
    public final EnumMap<EEWPanelLayout, Integer> alphas = new EnumMap<>(EEWPanelLayout.class);

    public static PanelConfig load(Context context) {
        PanelConfig config = new PanelConfig();
        SettingsStore store = SettingsStore.getInstance(context, "earthquake_settings");
        for (EEWPanelLayout layout : EEWPanelLayout.values()) {
            // The classic screen has no adjustable panel and is always opaque.
            int alpha = layout.isCustom() ? store.getInt("eew_panel_alpha_".concat(layout.key), layout.defaultAlpha) : 100;
            // Clamped like the setting screen does, so a bad stored value still gives a percentage.
            config.alphas.put(layout, Math.max(0, Math.min(100, alpha)));
        }
        return config;
    }

    /** Opacity of the layout's panels in percent. */
    public final int alphaOf(EEWPanelLayout layout) {
        Integer alpha = alphas.get(layout);
        return alpha != null ? alpha : layout.defaultAlpha;
    }
}
