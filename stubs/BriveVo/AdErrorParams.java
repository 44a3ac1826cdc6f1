// Stand-in for the Mobile Ads SDK internal request parameters that carry the error-code mapping of a load (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The load's request parameters as far as failures need them. */
public final class AdErrorParams {
    /** Error codes of the request's mediation result, or null for the plain SDK codes. */
    public Object errorMapping;
}
