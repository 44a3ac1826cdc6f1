package BriveVo;

import java.util.ArrayList;

/**
 * Loader of map overlay items; pendingTask is its posted load (TaskRunnable3 kind 26 clears it
 * when it runs).
 */
public final class MapOverlayLoader {
    public Object pendingTask;
    public final ArrayList items = new ArrayList();
}
