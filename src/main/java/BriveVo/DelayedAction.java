/*
 * Runs one deferred step on a TextureVideoPlayer, chosen by code. Codes 0 to 4 and 6 forward a
 * single lifecycle event to the player's listener, code 5 restarts the listener's frame ticker and
 * posts a playback event, and any other code pushes the current volume to the engine. The listener
 * and engine are read when run() executes, so if the listener is gone by then, the event does
 * nothing.
 */
package BriveVo;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;

import java.io.IOException;

/**
 * Runs one player event or volume update for a player, chosen by {@code what}.
 */
public final class DelayedAction implements Runnable {

  public final TextureVideoPlayer target;
  public final int what;

  public DelayedAction(TextureVideoPlayer target, int what) {
    this.what = what;
    this.target = target;
  }

  @Override
  public void run() {
    switch (what) {
      case 0: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onPrepared();
        }
        break;
      }
      case 1: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onPaused();
        }
        break;
      }
      case 2: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onEnded();
        }
        break;
      }
      case 3: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onStopped();
        }
        break;
      }
      case 4: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onFirstFrameRendered();
        }
        break;
      }
      case 5: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          // restart the periodic frame ticker and report playback
          FrameTicker ticker = listener.frameTicker;
          // Clearing stopped and removing any pending post of the ticker before reposting leaves
          // at most one pending post of it on this handler, first firing 250 ms later.
          ticker.stopped = false;
          Handler handler = zzs.zza;
          handler.removeCallbacks(ticker);
          handler.postDelayed(ticker, 250L);
          handler.post(new PlayerEventTask(listener, 0));
        }
        break;
      }
      case 6: {
        VideoPlayerListener listener = target.listener;
        if (listener != null) {
          listener.onBufferingStarted();
        }
        break;
      }
      default:
        AudioFocusController focusController = this.target.audioFocus;
        // The effective volume is 0 when muted or when audio focus is not held, and the stored
        // volume otherwise; e.g. volume 0.6, unmuted and without focus, gives 0.
        float adjustedVolume = focusController.muted ? 0 : focusController.volume;
        if (!focusController.focusGranted) {
          adjustedVolume = 0;
        }
        try {
          // none of the calls below declares IOException; this keeps the handler valid
          if (false) {
            throw (IOException) null;
          }
          MediaPlayerEngine player = this.target.engine;
          if (player != null) {
            PlayerWrapper wrapper = player.wrapper;
            if (wrapper != null) {
              // setVolume waits on the wrapper's readyGate, so this run() can block its thread
              // until the gate opens.
              wrapper.readyGate.awaitUninterruptibly();
              wrapper.delegate.setVolume(adjustedVolume);
            }
          } else {
            zzo.zzi("Trying to set volume before player is initialized.");
          }
          return;
        } catch (IOException e) {
          zzo.zzj("", e);
          return;
        }
    }
  }
}
