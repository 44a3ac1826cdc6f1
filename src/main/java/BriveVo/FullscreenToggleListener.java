/*
 * Handles the YouTube player's fullscreen callbacks by moving the player between the activity's
 * normal layout and a fullscreen container. Entering records a tracking event, stores the exit
 * callback, hides the chrome, shows the ad banner, forces sensor landscape and hides the system
 * bars. Exiting undoes each of these steps. Both paths set playerInitialized first and then pass
 * its negation to setChromeVisible, so the chrome is hidden in fullscreen and shown again
 * afterwards.
 */
package BriveVo;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.drameto.TaiwanWeatherInformation.videoplayer.VideoPlayerActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullscreenToggleListener implements FullscreenListener {
   public final VideoPlayerActivity activity;

   public FullscreenToggleListener(VideoPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
      VideoPlayerActivity activity = this.activity;
      activity.trackFullscreenEvent("on", "button");
      activity.playerInitialized = true;
      // Keeps the library's exit callback on the activity; onExitFullscreen resets it to null.
      activity.playbackController = exitFullscreen::invoke;
      activity.setChromeVisible(!activity.playerInitialized);
      activity.setAdBannerVisible(true);
      View normalContent = activity.findViewById(ViewIds.player_normal_content);
      FrameLayout fullscreenContainer = activity.findViewById(ViewIds.fullscreen_container);
      if (normalContent != null) {
         normalContent.setVisibility(View.GONE);
      }
      if (fullscreenContainer != null) {
         // Cleared first so the container holds only the current fullscreen view, even if an
         // earlier one was left in it.
         fullscreenContainer.removeAllViews();
         fullscreenContainer.addView(fullscreenView);
         fullscreenContainer.setVisibility(View.VISIBLE);
      }
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
      activity.getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_FULLSCREEN
                  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
   }

   @Override
   public final void onExitFullscreen() {
      VideoPlayerActivity activity = this.activity;
      // The trigger is reported as key when fullscreenActive was already set, otherwise as button;
      // the flag is read here before it is cleared on the next line.
      activity.trackFullscreenEvent("off", activity.fullscreenActive ? "key" : "button");
      activity.fullscreenActive = false;
      activity.playerInitialized = false;
      activity.playbackController = null;
      activity.setChromeVisible(!activity.playerInitialized);
      // The banner stays visible only if the device is still in landscape: LANDSCAPE gives true,
      // PORTRAIT gives false.
      activity.setAdBannerVisible(activity.getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE);
      View normalContent = activity.findViewById(ViewIds.player_normal_content);
      FrameLayout fullscreenContainer = activity.findViewById(ViewIds.fullscreen_container);
      if (fullscreenContainer != null) {
         fullscreenContainer.removeAllViews();
         fullscreenContainer.setVisibility(View.GONE);
      }
      if (normalContent != null) {
         normalContent.setVisibility(View.VISIBLE);
      }
      // UNSPECIFIED returns orientation control to the system after the forced landscape.
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
   }
}
