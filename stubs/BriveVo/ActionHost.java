// Stand-in for the Mobile Ads SDK internal listening executor service its chained ad tasks are submitted to (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

public interface ActionHost extends ExecutorRef {
}
