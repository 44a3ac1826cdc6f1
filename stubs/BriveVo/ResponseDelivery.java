// Stand-in for the Mobile Ads SDK internal response delivery of its bundled Volley copy (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Hands a parsed response to its request (on the delivery thread), then runs an optional action. */
public interface ResponseDelivery {
    void postResponse(Request request, ConfigHolder2 response, Runnable afterDelivery);
}
