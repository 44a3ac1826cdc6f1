package BriveVo;

/**
 * Continuation run when a Play services task finishes: it gets the finished task and returns the
 * next result. This is Play services' own Continuation under the name the code uses.
 */
public interface AsyncCallback extends com.google.android.gms.tasks.Continuation {
}
