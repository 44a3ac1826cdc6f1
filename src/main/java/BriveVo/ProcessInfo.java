package BriveVo;

/**
 * One process of this app as DeviceUtils lists it: its name, pid, importance (the
 * RunningAppProcessInfo value, 0 when unknown) and whether it is the app's default process.
 */
public final class ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
