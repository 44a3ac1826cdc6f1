/*
 * Keeps one process-wide resolve policy, starting from a fixed default; volatile so a replacement
 * is seen by other threads.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

public abstract class ResolvePolicyHolder {
    public static volatile ListLatest.ResolvePolicy defaultResolvePolicy;

    static {
        ResolvePolicyHolder.defaultResolvePolicy = new ListLatest.ResolvePolicy(true, true, 8, 8);
    }
}
