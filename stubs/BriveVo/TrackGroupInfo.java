// Stand-in for ExoPlayer's TrackGroup (a group of interchangeable tracks) (not rebuilt: ExoPlayer is not served; only the members ReloadController calls).
package BriveVo;

public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
