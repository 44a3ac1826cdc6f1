package BriveVo;

/**
 * One group of tracks offered to a track selector (a media track group): length tracks, each
 * described by its format, in the order the source declared them.
 */
public final class TrackSet {
    public final int length;
    public final Object[] formats;

    public TrackSet(Object... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
