package BriveVo;

/** Receives the result of an activity or permission request registered through BaseActivity. */
public interface ResultCallback2 {
    void onPermissionResult(Object result);
}
