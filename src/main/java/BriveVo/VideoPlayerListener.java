/*
 * Listens to the embedded YouTube player. When the player is ready, it runs a task for the
 * activity's current video, and on state changes it reports play and pause events. wasPlaying and
 * pausedByUser together make a pause count only after playback has started and while the activity
 * is resumed. A play counts only when playback restarts after such a pause.
 */
package BriveVo;

import androidx.lifecycle.Lifecycle;

import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public final class VideoPlayerListener extends AbstractYouTubePlayerListener {
   public final VideoPlayerActivity activity;
   public boolean wasPlaying = false;
   public boolean pausedByUser = false;

   public VideoPlayerListener(VideoPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onReady(YouTubePlayer youTubePlayer) {
      VideoItem videoItem = activity.videoItem;
      if (videoItem != null
            && videoItem.videoId != null) {
         // Skipped when the activity has no video or no video id; runSafely runs the task under
         // the given label.
         AppUtil.runSafely(new PlayerTask(3,
               this, youTubePlayer, videoItem.videoId),
               "VideoPlayerActivity.onReady");
      }
   }

   @Override
   public final void onStateChange(YouTubePlayer youTubePlayer, PlayerConstants.PlayerState state) {
      try {
         // True only in RESUMED, the highest lifecycle state.
         boolean resumed = activity.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0;
         if (state == PlayerConstants.PlayerState.PLAYING) {
            // The first PLAYING only sets wasPlaying. For example, the sequence PLAYING, PAUSED,
            // PLAYING logs pause and then play, and any exception here is swallowed.
            if (wasPlaying && pausedByUser) {
               activity.trackPlayerEvent("play");
            }
            wasPlaying = true;
            pausedByUser = false;
         } else if (state == PlayerConstants.PlayerState.PAUSED) {
            if (resumed && wasPlaying) {
               pausedByUser = true;
               activity.trackPlayerEvent("pause");
            }
         }
      } catch (Exception | Error ignored) {
      }
   }
}
