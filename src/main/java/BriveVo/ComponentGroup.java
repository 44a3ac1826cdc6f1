package BriveVo;

import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.SystemClock;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

/**
 * The EEW screen's alert effects: sound, vibration and the blinking flash, each switched here
 * together with its icon on the panel. As a Runnable it is one blink step of the flash.
 */
public final class ComponentGroup implements Runnable {
    public final EarthquakeSoundPlayer soundPlayer;
    public final DelayedHandler vibrationTimer;
    public final FlashTorchController torch;
    public final ScreenHolder panel;
    public final int kind;
    public boolean flashOn;
    public boolean torchLit;

    public ComponentGroup(EarthquakeSoundPlayer soundPlayer, DelayedHandler vibrationTimer, FlashTorchController torch, ScreenHolder panel, int kind) {
        this.soundPlayer = soundPlayer;
        this.vibrationTimer = vibrationTimer;
        this.torch = torch;
        this.panel = panel;
        this.kind = kind;
    }

    /**
     * Switching on plays the sound of the alert's intensity again; switching off stops it.
     */
    public final void setSoundEnabled(boolean enabled, EEWProcessedData data) {
        if (soundPlayer != null) {
            soundPlayer.soundEnabled = enabled;
            if (enabled && data != null) {
                soundPlayer.playForIntensity(data.getIntensityScale());
            } else if (!enabled) {
                soundPlayer.stopSound();
            }
        }
        if (panel != null) panel.updateSoundIcon(enabled);
    }

    public final void setVibrateEnabled(boolean enabled) {
        DelayedHandler timer = vibrationTimer;
        if (timer != null) {
            timer.vibrateEnabled = enabled;
            if (enabled) {
                timer.pending = true;
                timer.endTime = SystemClock.elapsedRealtime();
                timer.schedule();
            } else {
                timer.clearPending();
            }
        }
        if (panel != null) panel.updateVibrateIcon(enabled);
    }

    /**
     * A volume key while the alert sound plays: one step of 10 percent on the player, and the
     * panel's slider follows. Returns the new percent, or -1 when no sound plays, so the key then
     * changes the phone's media volume as usual.
     */
    public final int adjustVolume(int delta) {
        EarthquakeSoundPlayer player = soundPlayer;
        if (player == null || player.mediaPlayer == null || !player.mediaPlayer.isPlaying()) return -1;
        player.volumePercent = Math.max(0, Math.min(100, player.volumePercent + delta * 10));
        player.applyVolume();
        if (panel != null) panel.setSeekProgress(player.volumePercent);
        return player.volumePercent;
    }

    /**
     * Starts or stops the blinking. Without a flash camera (the torch not active) nothing blinks.
     */
    public final void setFlashEnabled(boolean enabled) {
        if (panel != null) panel.updateFlashIcon(enabled);
        if (torch == null || !(torch.extra instanceof Handler)) return;
        Handler handler = (Handler) torch.extra;
        handler.removeCallbacks(this);
        flashOn = enabled;
        if (enabled) {
            handler.post(this);
        } else {
            torchLit = false;
            torch.turnOffTorch();
        }
    }

    /**
     * One blink step: the torch flips every 250 ms while the flash is on.
     */
    @Override
    public final void run() {
        if (!flashOn || !torch.initialized || !torch.active) return;
        torchLit = !torchLit;
        try {
            ((CameraManager) torch.primary).setTorchMode((String) torch.secondary, torchLit);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("ComponentGroup：切換閃光燈時發生異常", e);
        }
        ((Handler) torch.extra).postDelayed(this, 250L);
    }
}
