// Stand-in for the Mobile Ads SDK internal factory of the worker that renders one mediated ad response (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

public interface WorkerFactory {
    /** Starts the work for the response; the result completes with the rendered ad or fails. */
    AdResult createWorker(AdSession3 session, AdConfig2 config);

    /** Whether this factory can render the response. */
    boolean supports(AdSession3 session, AdConfig2 config);
}
