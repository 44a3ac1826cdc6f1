/*
 * Stand-in for YouTubePlayer of the YouTube Android Player API (Google ships it as a zip; the
 * registry does not serve it). It holds only the members the app calls.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Full-screen control flags, combined with |. */
    int FULLSCREEN_FLAG_CONTROL_ORIENTATION = 1;
    int FULLSCREEN_FLAG_CONTROL_SYSTEM_UI = 2;
    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;

    void cueVideo(String videoId);

    void loadVideo(String videoId);

    void setShowFullscreenButton(boolean show);

    void setFullscreenControlFlags(int controlFlags);

    /** What hosts a player (the fragment). */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told whether the player could be set up. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
