package BriveVo;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

/**
 * Audio device callback of the alert effects screen (kind 0): on registration and whenever an
 * output is plugged in or removed, the headphone status line is refreshed.
 */
public final class DeviceCallback extends AudioDeviceCallback {
    public final int kind;
    public final EarthquakeAlertEffectsActivity activity;

    public DeviceCallback(int kind, EarthquakeAlertEffectsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        activity.updateHeadphoneStatus();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        activity.updateHeadphoneStatus();
    }
}
