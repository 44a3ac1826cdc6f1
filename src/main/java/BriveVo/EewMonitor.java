package BriveVo;

/** The latest early warning this process received (null before the first): set by EewAlertQueue.addAlert, read by the survey. */
public abstract class EewMonitor {
    public static volatile EewAlert latest;
}
