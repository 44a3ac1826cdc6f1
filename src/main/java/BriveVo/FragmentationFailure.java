package BriveVo;

/** An MP4 file that is fragmented when a plain one was expected, or the other way round. */
public enum FragmentationFailure implements SniffFailure {
    FILE_FRAGMENTED,
    FILE_NOT_FRAGMENTED
}
