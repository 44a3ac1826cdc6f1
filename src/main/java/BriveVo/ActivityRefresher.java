package BriveVo;

/** A screen part that redraws itself from its current data (TaskRunnable3 kind 8). */
public interface ActivityRefresher {
    void refresh();
}
