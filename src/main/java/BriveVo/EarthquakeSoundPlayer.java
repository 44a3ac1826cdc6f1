/*
 * Plays a single non-looping alert sound chosen from an earthquake intensity value. Its volume
 * comes from per-level preferences and is capped while headphones are connected. playForIntensity
 * stops any earlier sound, prepares a new MediaPlayer from an app resource, applies delay
 * compensation, volume and a fade-in, requests transient audio focus and then starts playback.
 * stopSound releases the player, resets currentIntensity to NaN and abandons focus. It also runs
 * after any failure during setup or start, so a half-built player is not kept.
 */
package BriveVo;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.VolumeShaper;
import android.net.Uri;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

public final class EarthquakeSoundPlayer {

    public MediaPlayer mediaPlayer;
    /**
     * Intensity of the sound now playing, or NaN once stopped; it is set only after start returns.
     */
    public float currentIntensity;
    /**
     * While false, playForIntensity returns at once and plays nothing.
     */
    public boolean soundEnabled;

    public EEWActivity eewActivity;

    public AudioManager audioManager;
    public AudioFocusRequest audioFocusRequest;

    /**
     * Always 0 to 100 after calculateVolume clamps it; applyVolume turns it into a player volume.
     */
    public int volumePercent;
    /**
     * Once true, later players get no fade-in, because nothing in this class sets it back to
     * false.
     */
    public boolean fadeInApplied;
    public int cachedLevel;
    public static final int DEFAULT_VOLUME = 0;


    /**
     * This can be called when nothing is playing, because a null player is skipped. The field is
     * nulled even if stop or release throws, so a broken player is never reused.
     */
    public final void stopSound() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception | Error ignored) {
                AppUtil.reportSafely("lIIlIlIllI" + "：stopPlaySound error", ignored);
            }
            mediaPlayer = null;
        }

        // NaN can never equal any intensity, so after a stop the same-intensity check in
        // playForIntensity cannot match.
        currentIntensity = Float.NaN;

        try {
            if (audioManager != null && audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：Error abandoning audio focus", e);
        }
    }

    public final void playForIntensity(float intensity) {
        // Negative intensities are ignored.
        if (intensity < 0.0f || !soundEnabled) {
            return;
        }

        // Only a sound that is still playing at exactly the same intensity is left alone. For
        // example, with 4.0 playing, a new 4.0 returns here, while a new 5.0, or 4.0 after
        // playback has ended, tears down and restarts.
        if (mediaPlayer != null && mediaPlayer.isPlaying() &&
                !Float.isNaN(currentIntensity) &&
                Float.compare(currentIntensity, intensity) == 0) {
            return;
        }

        // The old player is released before a new one is built, so this class holds at most one
        // player at a time.
        stopSound();
        int delayCode;
        try {
            IntensityLevel level = IntensityLevel.fromValue(intensity);
            int soundResId = level.getSoundResourceId();
            String keySuffix = level.getKeySuffix();
            EewPreferenceManager.getInstance();
            EewPreferenceManager.getSoundVolumeFor(keySuffix);
            level.getTitle();

            // The stored percentage reflects the intensity's preference, capped by the headphone
            // limit where that applies.
            volumePercent = calculateVolume(eewActivity, intensity);
            MediaVolumeHelper.loanMediaVolume(eewActivity);

            mediaPlayer = new MediaPlayer();
            AudioAttributes aa =
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
            mediaPlayer.setAudioAttributes(aa);

            // The resource is addressed by an android.resource URI built from the package name and
            // the numeric resource id.
            Uri uri = Uri.parse(
                    "android.resource://" + eewActivity.getPackageName() + "/" + soundResId
            );
            mediaPlayer.setDataSource(eewActivity, uri);
            String.valueOf(uri);
            // prepare is synchronous, so the player is ready before delay and volume are applied.
            // A failure up to this point releases everything and returns without playing.
            mediaPlayer.prepare();

            delayCode = StringUtils.classify(DelayCalculator.getConnectionState(eewActivity));
            String.valueOf(delayCode);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：Error in playSoundLoop", e);
            stopSound();
            return;
        }

        MediaPlayer finalMp = mediaPlayer;
        try {
            // A classified connection state of 1 selects the alternate delay method, and every
            // other value uses the standard compensation.
            if(delayCode == 1){
                DelayCalculator.applyDelayAlternate(finalMp , eewActivity);
            }else{
                DelayCalculator.applyDelayCompensation(finalMp , eewActivity);
            }

            applyVolume();

            applyFadeIn();

            // Both listeners receive this wrapper, and looping is off, so the sound plays once and
            // the listeners can react to its end or failure.
            mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this));
            mediaPlayer.setOnErrorListener(new SoundErrorListener(this));
            mediaPlayer.setLooping(false);

            requestAudioFocus();
            mediaPlayer.start();

            // Recorded only after start returns; if start throws, stopSound leaves it NaN.
            currentIntensity = intensity;

        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：Error in playSoundLoop", e);
            stopSound();
        }
    }

    public final void applyVolume() {
        // Does nothing without a player, and the same level is applied to the left and right
        // channels.
        if (mediaPlayer == null) return;
        try {
            float vol = VolumeConverter.percentToVolume(volumePercent);
            mediaPlayer.setVolume(vol, vol);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：套用播放器音量失敗", e);
        }
    }

    public final void applyFadeIn() {
        // Builds a linear ramp from silence to full level over 800 ms. If creating or applying the
        // shaper throws, the flag stays false and playback begins at the set volume.
        if (mediaPlayer == null || fadeInApplied) return;

        try {
            VolumeShaper.Configuration cfg =
                    new VolumeShaper.Configuration.Builder()
                            .setDuration(800)
                            .setCurve(
                                    new float[]{0f, 1f},
                                    new float[]{0f, 1f}
                            )
                            .setInterpolatorType(VolumeShaper.Configuration.INTERPOLATOR_TYPE_LINEAR)
                            .build();

            VolumeShaper shaper = mediaPlayer.createVolumeShaper(cfg);
            shaper.apply(VolumeShaper.Operation.PLAY);

            fadeInApplied = true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：套用漸強失敗，改成直接播", e);
        }
    }

    /**
     * The AudioManager is fetched on first use and cached. A new focus request is built on every
     * call and kept in the field so stopSound abandons that same request.
     */
    public final void requestAudioFocus() {
        try {
            if (audioManager == null) {
                audioManager =
                        (AudioManager) eewActivity.getSystemService(Context.AUDIO_SERVICE);
            }

            if (audioManager == null) {
                return;
            }

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            audioFocusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(false)
                            .setWillPauseWhenDucked(false)
                            .build();

            audioManager.requestAudioFocus(audioFocusRequest);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("lIIlIlIllI" + "：Error requesting audio focus", e);
        }
    }

    /**
     * Example: with a preference of 80, headphones connected and a limit of 60, the result is 60.
     * Without headphones, or with a null context, the result stays 80. The final clamp turns -5
     * into 0 and 130 into 100.
     */
    public static int calculateVolume(Context ctx, float intensity) {
        EewPreferenceManager.getInstance();
        String keySuffix = IntensityLevel.fromValue(intensity).getKeySuffix();

        int preferred = EewPreferenceManager.getSoundVolumeFor(keySuffix);
        if (ctx != null) {
            if (isHeadphoneConnected(ctx)) {
                int limit = EewPreferenceManager.getHeadphoneVolume();
                if (preferred > limit) {
                    String.format("戴耳機，音量從 %d%% 壓到上限 %d%%",preferred, limit);
                    preferred = limit;
                }else{
                    String.format("戴耳機，但震度音量 %d%% 已低於上限 %d%%，不動它", preferred, limit);
                }
            }
        }
        return Math.max(0, Math.min(100, preferred));
    }

    /**
     * Returns true at the first output device that is a wired headset or headphones, Bluetooth
     * A2DP or SCO, a USB headset or a hearing aid. Errors are reported and count as no headphones.
     */
    public static boolean isHeadphoneConnected(Context ctx) {
        try {
            AudioManager am =
                    (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return false;

            AudioDeviceInfo[] outs =
                    am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (AudioDeviceInfo d : outs) {
                int t = d.getType();
                if (t == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || t == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || t == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || t == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || t == AudioDeviceInfo.TYPE_USB_HEADSET
                        || t == AudioDeviceInfo.TYPE_HEARING_AID) {
                    return true;
                }
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("IIlIlllIllIl" + "：Failed to check headphone connection", e);
        }
        return false;
    }
}
