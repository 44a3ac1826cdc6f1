package BriveVo;

import android.content.Intent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.weathercitytown.town.TownNowWeatherFragment;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Click on a row of an intensity setting: toggles the row's switch as a press on the switch
 * would. kind 0 is the guide row, 1 vibrate, 2 flashlight, 3 sound. Kind 20: a tap on the older
 * home page's current-weather panel (TownNowWeatherFragment) opens the town's forecast.
 */
public final class LayoutClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LayoutClickListener(IntensitySettingHolder settingsHolder, int kind) {
        this.target = settingsHolder;
        this.kind = kind;
    }

    public LayoutClickListener(int kind, TownNowWeatherFragment fragment) {
        this.target = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 20) {
            TownNowWeatherFragment fragment = (TownNowWeatherFragment) target;
            // Nothing to open before the panel has a town.
            if (fragment.getContext() == null || fragment.townNowItem == null || fragment.townNowItem.getTownId() == null) return;
            fragment.startActivity(new Intent(fragment.getContext(), ForecastOneTownActivity.class).putExtra("townId", fragment.townNowItem.getTownId()));
            return;
        }
        IntensitySettingHolder holder = (IntensitySettingHolder) target;
        MaterialSwitch materialSwitch;
        switch (kind) {
            case 0:
                materialSwitch = holder.guideSwitch;
                break;
            case 1:
                materialSwitch = holder.vibrateSwitch;
                break;
            case 2:
                materialSwitch = holder.flashlightSwitch;
                break;
            default:
                materialSwitch = holder.soundSwitch;
                break;
        }
        // A disabled switch ignores the row too. The switch listeners act only on pressed changes,
        // so the toggle is made while the switch counts as pressed.
        if (!materialSwitch.isEnabled()) {
            return;
        }
        materialSwitch.setPressed(true);
        materialSwitch.toggle();
        materialSwitch.setPressed(false);
    }
}
