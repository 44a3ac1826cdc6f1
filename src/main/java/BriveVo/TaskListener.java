package BriveVo;

/**
 * A callback that receives a {@link Marker4}.
 */
public interface TaskListener {
    void onComplete(Marker4 result);
}
