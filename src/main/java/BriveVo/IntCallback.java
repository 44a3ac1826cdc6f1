package BriveVo;

/** A callback that takes one int (a position or id). */
public interface IntCallback {
    void invoke(int value);
}
