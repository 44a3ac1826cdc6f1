/*
 * A YouTube player fragment: playVideo stores a video id and starts player initialization, and the
 * success callback loads that stored id and sets how fullscreen behaves.
 */
package com.drameto.videoplayer;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;

public class VideoFragment extends YouTubePlayerSupportFragment {

    /**
     * The callback reads this field when it runs rather than a captured argument, so it uses
     * whatever id the latest playVideo call stored.
     */
    private String videoId=null;

    public void playVideo(String videoId)
    {


        this.videoId=videoId;

        // A null id is still stored, but no initialization is started.
        if(videoId!=null) {


            this.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener(){
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player,
                                                    boolean wasRestored) {
                    // When the player was restored, nothing is loaded or changed here.
                    if (!wasRestored) {
                        // loadVideo() will auto play video
                        // Use cueVideo() method, if you don't want to play it automatically


                        player.cueVideo(VideoFragment.this.videoId);

                        player.loadVideo(VideoFragment.this.videoId);

                        player.setShowFullscreenButton(false);
                        // These flags let the player handle orientation and system UI itself, and
                        // switch to fullscreen whenever the device is in landscape.
                        player.setFullscreenControlFlags(
                                 YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION
                                | YouTubePlayer.FULLSCREEN_FLAG_CONTROL_SYSTEM_UI
                                | YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);



                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
                }
            });

        }



    }


}
