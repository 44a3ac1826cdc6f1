package BriveVo;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerUtils;

/**
 * Player work run once the YouTube player is ready. Kind 3 (the one used) starts the screen's
 * video from the beginning: played while the screen is resumed, only cued otherwise.
 */
public final class PlayerTask implements Runnable {
    public final int kind;
    public final VideoPlayerListener listener;
    public final YouTubePlayer player;
    public final String videoId;

    public PlayerTask(int kind, VideoPlayerListener listener, YouTubePlayer player, String videoId) {
        this.kind = kind;
        this.listener = listener;
        this.player = player;
        this.videoId = videoId;
    }

    @Override
    public final void run() {
        YouTubePlayerUtils.loadOrCueVideo(this.player, this.listener.activity.getLifecycle(), this.videoId, 0.0f);
    }
}
