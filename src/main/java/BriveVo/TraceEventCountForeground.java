/*
 * A ConfigurationFlag subtype that returns a fixed trace name string and keeps a static instance
 * slot.
 */
package BriveVo;

/**
 * 前景追蹤事件計數設定鍵
 */
public final class TraceEventCountForeground extends ConfigurationFlag {

    public static TraceEventCountForeground instance;

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    public TraceEventCountForeground(int i) {
        super(i);
    }

}
