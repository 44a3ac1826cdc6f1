/*
 * Handles the image player's button clicks, chosen by kind. Kind 0 toggles playback, kind 1 steps
 * forward and any other kind steps back one frame. Each click reports an event named image_player_
 * plus the action, but only when the player holds an activity reference in next.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.List;

public final class ImagePlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePlayer owner;

    public ImagePlayerClickListener(ImagePlayer imagePlayer, int i) {
        this.kind = i;
        this.owner = imagePlayer;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.kind) {
            case 0:
                ImagePlayer imagePlayer = this.owner;
                // Starting needs at least two frames. With zero or one frame the click leaves
                // playing false and only reports "stop".
                if (imagePlayer.playing) {
                    imagePlayer.stop();
                } else {
                    List list = (List) imagePlayer.frames;
                    if (list != null && list.size() > 1) {
                        imagePlayer.playing = true;
                        imagePlayer.updateButton();
                        // Any pending runner task is removed from the root view before the next
                        // frame is shown at once. This way the queued step does not also run. This
                        // is skipped while no view binding exists.
                        ActionModeCallback shelterAdapter = (ActionModeCallback) imagePlayer.runner;
                        ImagePlayer imagePlayer2 = (ImagePlayer) shelterAdapter.delegate;
                        PlayerViews playerViews = (PlayerViews) imagePlayer2.viewBinding;
                        if (playerViews != null) {
                            playerViews.root.removeCallbacks((TaskDispatcher4) shelterAdapter.target);
                            imagePlayer2.showNextFrame();
                        }
                        ActivityRef2 activityRef2 = (ActivityRef2) imagePlayer.next;
                        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps
                        // the display on while playback runs.
                        if (activityRef2 != null) {
                            ((WeatherImagePlayerActivity) activityRef2.owner).getWindow().addFlags(128);
                        }
                    }
                }
                if (((ActivityRef2) imagePlayer.next) != null) {
                    imagePlayer.reportEvent("image_player_".concat(imagePlayer.playing ? "play" : "stop"));
                }
                break;
            case 1:
                ImagePlayer imagePlayer2 = this.owner;
                imagePlayer2.showNextFrame();
                if (((ActivityRef2) imagePlayer2.next) != null) {
                    imagePlayer2.reportEvent("image_player_next");
                }
                break;
            default:
                ImagePlayer imagePlayer3 = this.owner;
                List list2 = (List) imagePlayer3.frames;
                if (list2 != null && !list2.isEmpty()) {
                    // Going back wraps around. At index 0 with 5 frames, it shows index 4. With no
                    // frames it only reports the event.
                    int i = imagePlayer3.frameIndex - 1;
                    if (i < 0) {
                        i = ((List) imagePlayer3.frames).size() - 1;
                    }
                    imagePlayer3.showFrame(i);
                }
                if (((ActivityRef2) imagePlayer3.next) != null) {
                    imagePlayer3.reportEvent("image_player_previous");
                }
                break;
        }
    }
}
