// Stand-in for the Mobile Ads SDK internal access-token proto message (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The app's package, the protocol version and the token request sent to the SDK's service. */
public final class AccessTokenHolder {
    public String packageName;
    public int version;
    public AccessTokenRequest request;

    public static ProtoBuilderBase newBuilder() {
        return new ProtoBuilderBase(new AccessTokenHolder());
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setRequest(AccessTokenRequest request) {
        this.request = request;
    }
}
