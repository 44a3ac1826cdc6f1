package BriveVo;

/**
 * Called with a MenuBuilder result.
 */
public interface TaskResultListener {
    void onResult(MenuBuilder result);
}
