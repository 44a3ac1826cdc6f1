// Stand-in for the Mobile Ads SDK internal token-request proto message (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** A token and its type. */
public final class AccessTokenRequest {
    public String token;
    public int type;

    public static ProtoBuilderBase newBuilder() {
        return new ProtoBuilderBase(new AccessTokenRequest());
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
