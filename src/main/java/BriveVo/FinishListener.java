package BriveVo;

/**
 * Told when a visibility check has finished: the tracked view stayed on screen long enough
 * (TaskDispatcher4 polls the tracker's RenderState until it completes).
 */
public interface FinishListener {
    void onFinished();
}
