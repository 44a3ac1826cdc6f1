// Stand-in for the Mobile Ads SDK internal client that sends an access-token request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** One request and the connector that would send it; lock and connecting let it connect once. */
public final class SignalHolder {
    public Object lock;
    public boolean connecting;
    public boolean flag;
    public AccessTokenHolder request;
    public Object connector;
}
