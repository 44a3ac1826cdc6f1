/*
 * Gathers playback metrics for one native video player and sends them once as a bundle.
 * onPlayerAttached records the player and its name, and onPlaybackStarted and onFrame emit
 * one-time timing ticks. onFrame also feeds each frame's rate into bucketed ranges and captures
 * 8x8 frame hashes near configured playback positions. sendMetrics then reports the range values
 * and the captured hashes; it reads the player's name, so a player must be attached first.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbd;
import com.google.android.gms.ads.internal.util.zzbe;
import com.google.android.gms.ads.internal.util.zzbf;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.List;

/**
 * Collects metrics of a native video player (events, frame rates and frame hashes)
 * and reports them.
 */
public final class VideoMetricsReporter {

  /**
   * Decided once, when the class loads: a nextInt(100) draw from 0 to 99 that is below the flag's
   * percentage samples this process in, e.g. a flag of 10 reports from about one process in ten.
   */
  public static final boolean sampled = zzay.zzh().nextInt(100) < ((Integer) zzba.zzc().l(FlagKeys.playerMetricsSamplePercent)).intValue();

  public final zzbf fpsTracker;

  public final MetricsSink metricsSink;
  public final MetricsSession sessionInfo;
  public final Context context;
  public final VersionInfoParcel versionInfo;
  public final String requestId;
  public boolean reported;
  public boolean playerReady;
  public boolean prepared;
  public boolean playing;
  public boolean wasPlaying;
  public NativeVideoPlayer player;
  public boolean prepareSent;
  public boolean firstFrameSent;
  public long lastFrameTime;
  public final String[] frameHashes;
  public final long[] frameHashTimes;

  public VideoMetricsReporter(
          Context context,
          VersionInfoParcel versionInfo,
          String requestId,
          MetricsSink metricsSink,
          MetricsSession sessionInfo) {

    zzbe builder = new zzbe();
    // Six named rate ranges; sendMetrics writes two values for each range, e.g. range 5_10 becomes
    // the keys fps_c_5_10 and fps_p_5_10.
    builder.zza("min_1", Double.MIN_VALUE, 1.0d);
    builder.zza("1_5", 1.0d, 5.0d);
    builder.zza("5_10", 5.0d, 10.0d);
    builder.zza("10_20", 10.0d, 20.0d);
    builder.zza("20_30", 20.0d, 30.0d);
    builder.zza("30_max", 30.0d, Double.MAX_VALUE);
    fpsTracker = builder.zzb();
    playerReady = false;
    prepared = false;
    prepareSent = false;
    firstFrameSent = false;
    lastFrameTime = -1;

    this.context = context;
    this.versionInfo = versionInfo;
    this.requestId = requestId;
    this.metricsSink = metricsSink;
    this.sessionInfo = sessionInfo;

    String frameHashTargetStr = ((String) zzba.zzc().l(FlagKeys.frameHashTargetTimes));
    if (frameHashTargetStr == null)
    {
      frameHashTimes = new long[0];
      frameHashes = new String[0];
    } else {
      // The flag is a comma-separated list of playback positions, and an entry that is not a
      // number becomes -1, e.g. "1000,abc" gives times [1000, -1]. frameHashes runs parallel and
      // stays null until a hash is captured.
      String[] frameHashTargetsStr = TextUtils.split(frameHashTargetStr, ",");
      frameHashTimes = new long[frameHashTargetsStr.length];
      frameHashes = new String[frameHashTargetsStr.length];

      for (int i = 0; i < frameHashTargetsStr.length; i++) {
        try {
          frameHashTimes[i] = Long.parseLong(frameHashTargetsStr[i]);
        } catch (NumberFormatException e) {
          zzo.zzj("Unable to parse frame hash target time number.", e);
          frameHashTimes[i] = -1;
        }
      }
    }
  }

  /**
   * Sends the metrics report once, if this instance is sampled.
   */
  public final void sendMetrics() {
    if (!sampled || reported) {
      return;
    }

    Bundle bundle = BundleFactory.ofPair("type", "native-player-metrics");
    bundle.putString("request", requestId);
    bundle.putString("player", player.getPlayerName());

    for (zzbd zzbd : (List<zzbd>) fpsTracker.zzb()) {
      String countKey = String.valueOf(zzbd.zza);
      String countVal = Integer.toString(zzbd.zze);
      bundle.putString(countKey.length() != 0 ? "fps_c_".concat(countKey) : new String("fps_c_"),
              countVal);
      String freqKey = String.valueOf(zzbd.zza);
      String freqVal = Double.toString(zzbd.zzd);
      String concat = freqKey.length() != 0 ? "fps_p_".concat(freqKey) : new String("fps_p_");
      bundle.putString(concat, freqVal);
    }

    // Only captured hashes are sent, keyed by target time, e.g. target 1000 gives the key fh_1000.
    for (int i = 0; i < this.frameHashTimes.length; i++) {
      String frameHash = this.frameHashes[i];
      if (frameHash != null) {
        Long frameHashTime = this.frameHashTimes[i];
        StringBuilder keyNameBuilder = new StringBuilder(3 + frameHashTime.toString().length());
        keyNameBuilder.append("fh_").append(frameHashTime);
        bundle.putString(keyNameBuilder.toString(), frameHash);
      }
    }

    zzt.zzc().zzg(context, versionInfo.afmaVersion, "gmob-apps", bundle, true);
    reported = true;
  }

  public final void onFrame(NativeVideoPlayer player) {
    // The vff2 tick needs vfp2 to have been sent first, and it goes out only once.
    if (prepareSent && !firstFrameSent) {
      if (zze.zzc() && !this.firstFrameSent) {
        zze.zza( "VideoMetricsMixin first frame");
      }
      AppUtils3.recordTick(metricsSink, sessionInfo, new String[] {"vff2"});
      firstFrameSent = true;
    }

    // the ads clock reads the system clock
    zzt.zzk();
    long now = System.nanoTime();

    // A rate is taken only between two consecutive frames that were both seen while playing, so a
    // pause does not produce a tiny rate; a gap of 33,333,333 ns gives about 30 fps.
    if (playing && wasPlaying && lastFrameTime != -1) {
      double currentFps = 1000000000.0 / (now - lastFrameTime);
      fpsTracker.zza(currentFps);
    }

    wasPlaying = playing;
    lastFrameTime = now;

    long elapsed = ((Long) zzba.zzc().l(FlagKeys.frameHashTimeTolerance)).longValue();
    long newFrameTime = player.getCurrentPosition();
    for (int i = 0; i < this.frameHashTimes.length; i++) {
      // A target is skipped once it has a hash, or when the position is at least the tolerance
      // away; e.g. tolerance 100, position 1050 and target 1000 give a distance of 50, so that
      // target is hashed.
      if (this.frameHashes[i] != null || elapsed <= Math.abs(newFrameTime - this.frameHashTimes[i])) {
        continue;
      }
      // 64-bit hash of an 8x8 thumbnail: one bit per bright pixel, first pixel in the top bit
      Bitmap bitmap = player.getBitmap(8, 8);
      long k = 0;
      long mask = 0x8000000000000000L;
      for (int y = 0; y < 8; y++) {
        for (int x = 0; x < 8; x++) {
          int p = bitmap.getPixel(x, y);
          int r = Color.red(p);
          int g = Color.green(p);
          int b = Color.blue(p);
          // A pixel counts as bright when its red, green and blue sum to more than 128 out of a
          // possible 765; if all 64 pixels are bright, the hash is FFFFFFFFFFFFFFFF.
          if (r + g + b > 128) {
            k += mask;
          }
          mask >>>= 1;
        }
      }
      this.frameHashes[i] = String.format("%016X", k);
      // only one frame hash is taken per call
      break;
    }

  }

  public final void onPlayerAttached( NativeVideoPlayer player) {
    AppUtils3.recordTick(metricsSink, sessionInfo, new String[] {"vpc2"});
    playerReady = true;

    // sendMetrics reads the player name from the player stored here.
    metricsSink.addLabel("vpn", player.getPlayerName());
    this.player = player;
  }

  public final void onPlaybackStarted() {
    playing = true;
    // vfp2 is sent only once, and only after prepared has been set.
    if (prepared && !prepareSent) {
      AppUtils3.recordTick(metricsSink, sessionInfo, new String[] {"vfp2"});
      prepareSent = true;
    }
  }
}
