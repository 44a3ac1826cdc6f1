package BriveVo;

/** A step applied to a target handed in later (a writer to write to, a listener to notify). */
public interface ResultCallback7 {
    void onResult(Object target);
}
