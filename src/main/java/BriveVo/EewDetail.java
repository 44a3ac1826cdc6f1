package BriveVo;

/**
 * An EEW detail being viewed; the history view event records whether it is a live alert or a
 * replay of a past one.
 */
public interface EewDetail {
    boolean isLive();
}
