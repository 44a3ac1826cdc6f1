package BriveVo;

/**
 * 效能追蹤取樣率設定鍵
 */
public final class TraceSamplingRate extends ConfigurationFlag {

    /**
     * Holds this setting key's shared instance; this class does not assign it.
     */
    public static TraceSamplingRate instance;

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    /**
     * The int is passed to the ConfigurationFlag constructor unchanged.
     */
    public TraceSamplingRate(int i) {
        super(i);
    }

}
