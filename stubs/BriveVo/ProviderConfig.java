// Stand-in for the Mobile Ads SDK internal client-version constant read before building its local ad-request component (not rebuilt: the SDK is not served; only the member called).
package BriveVo;

public final class ProviderConfig {
    public static int code;
}
