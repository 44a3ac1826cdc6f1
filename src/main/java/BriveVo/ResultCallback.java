package BriveVo;

/**
 * A callback that receives a {@link Marker4}.
 */
public interface ResultCallback {
    /**
     * A single abstract method, so implementations can be given as lambdas.
     */
    void onResult(Marker4 result);
}
