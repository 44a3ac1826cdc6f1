/*
 * Keeps audio focus in step with whether the player should be audible. updateFocus requests
 * transient music focus when playback is wanted, unmuted and above zero volume, and abandons it
 * otherwise, storing the outcome in focusGranted. After each change, and on each system focus
 * callback, it asks the player to update its volume.
 */
package BriveVo;

import android.content.Context;
import android.media.AudioManager;

public final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

  public final AudioManager audioManager;
  public final NativeVideoPlayer listener;

  public boolean playWhenReady;
  public boolean muted;
  public float volume;

  public boolean focusGranted;

  public AudioFocusController(Context context,NativeVideoPlayer listener) {
    this.volume = 1;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.listener = listener;
  }

  public final void updateFocus() {
    if (playWhenReady && !muted && volume > 0) {
      if (!focusGranted) {
        if (audioManager != null) {
          int result = audioManager.requestAudioFocus(
                  this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
          focusGranted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        listener.updateVolume();
      }
    } else if (focusGranted) {
      if (audioManager != null) {
        int result = audioManager.abandonAudioFocus(this);
        // Focus still counts as held only if abandoning it failed.
        focusGranted = result == AudioManager.AUDIOFOCUS_REQUEST_FAILED;
      }
      listener.updateVolume();
    }
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    // Focus gains are positive codes and losses negative ones.
    focusGranted = focusChange > 0;
    listener.updateVolume();
  }

}
