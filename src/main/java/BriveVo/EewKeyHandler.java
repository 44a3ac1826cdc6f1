package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

/**
 * Hardware keys on the EEW alert screen (other than volume, Home and Menu, which the activity
 * handles itself): a key press while the alarm sounds is taken as the user's acknowledgement and
 * silences the alarm. The coordinator attaches itself in initService and detaches in clearViews.
 */
public final class EewKeyHandler {
    public final EEWActivity activity;
    public EewCoordinator intentCoordinator;
    /** Keys are only acted on while enabled. */
    public boolean flag;

    public EewKeyHandler(EEWActivity activity) {
        this.activity = activity;
    }

    /** Any key silences a sounding alarm; the key itself is not consumed. */
    public final void handleKey(int keyCode) {
        silenceAlarm();
    }

    /** Back only silences the alarm when it sounds (true: consumed); otherwise it is left alone. */
    public final boolean handleBack() {
        return silenceAlarm();
    }

    // True when a sounding alarm was stopped.
    private boolean silenceAlarm() {
        EewCoordinator coordinator = this.intentCoordinator;
        if (!this.flag || coordinator == null) {
            return false;
        }
        EarthquakeSoundPlayer player = coordinator.mapSettings;
        if (player == null || player.mediaPlayer == null || !player.mediaPlayer.isPlaying()) {
            return false;
        }
        player.stopSound();
        return true;
    }
}
