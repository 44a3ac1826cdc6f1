package BriveVo;

import com.drameto.ads.AdSystemHttp$UnitFailure;

/**
 * One request that HostFailover can try against each candidate host: it is run with the host's
 * URL and the time left for this attempt, and fails with a UnitFailure (code, Retry-After) that
 * decides whether the host gets blocked.
 */
public interface ExecutableTask {
    Object execute(String url, long timeoutMs) throws AdSystemHttp$UnitFailure;
}
