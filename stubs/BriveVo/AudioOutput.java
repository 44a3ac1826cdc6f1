// Stand-in for the Mobile Ads SDK internal audio output of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the member read; no ad ever fills, so no track is opened).
package BriveVo;

import android.media.AudioTrack;

public class AudioOutput {
    /** The platform track the audio is written to. */
    public AudioTrack track;
}
