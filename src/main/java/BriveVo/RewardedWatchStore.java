/*
 * Stores the rewarded watch count as a string user property through Analytics, swallowing any
 * thrown Error or Exception.
 */
package BriveVo;

/**
 * 把獎勵廣告觀看次數記成使用者屬性。
 */
public final class RewardedWatchStore implements AdListener3 {
    @Override
    public void setWatchCount(int count) {
        try {
            // 以使用者屬性記錄獎勵廣告觀看次數(負數當 0)
            Analytics.setUserPropertySafe("rewarded_watch_count",
                    String.valueOf(Math.max(0, count)));
        } catch (Error | Exception e) {
        }
    }
}
