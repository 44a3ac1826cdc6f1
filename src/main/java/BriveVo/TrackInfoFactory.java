package BriveVo;

import java.util.List;

/**
 * Builds the candidate tracks of one track group for a renderer (the track selector's
 * TrackInfo.Factory): one candidate per track, with supports[n] the renderer's support flags
 * for track n.
 */
public interface TrackInfoFactory {
    List buildMatches(int rendererIndex, TrackSet group, int[] supports);
}
