/*
 * Stand-in for YouTubePlayerSupportFragment of the YouTube Android Player API (not served by the
 * registry). It holds only the members the app calls. The player runs inside the YouTube app's
 * service, which this stand-in does not have: initialize() always reports SERVICE_MISSING to the
 * listener, and the fragment shows nothing.
 */
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || listener == null) {
            throw new IllegalArgumentException("developerKey and listener must not be null");
        }
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
