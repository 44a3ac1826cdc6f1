// Stand-in for the Mobile Ads SDK internal track id generator of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

public class TrackIds {
    /** Unset until generateNewId is first called. */
    public int trackId = Integer.MIN_VALUE;
    public Object formatId;
    public String formatIdPrefix = "";
    public int firstTrackId;
    public int trackIdIncrement = 1;

    /** The first id is firstTrackId, each later one trackIdIncrement more; formatId is prefix + id. */
    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        formatId = formatIdPrefix + trackId;
    }

    public void checkInitialized() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
