// Stand-in for the Mobile Ads SDK internal native ad video player view (not rebuilt: play-services-ads is not served; no ad ever fills, so no video ever plays).
package BriveVo;

import android.content.Context;
import android.view.TextureView;

/** The view a native ad's video plays in; its frames can be read as bitmaps (TextureView.getBitmap). */
public abstract class NativeVideoPlayer extends TextureView {
    public NativeVideoPlayer(Context context) {
        super(context);
    }

    /** The player's name for reports. */
    public abstract String getPlayerName();

    /** The playback position in milliseconds. */
    public abstract int getCurrentPosition();

    /** Applies the current volume (after audio focus changed). */
    public abstract void updateVolume();
}
