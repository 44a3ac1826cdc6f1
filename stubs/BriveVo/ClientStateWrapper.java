// Stand-in for the Mobile Ads SDK internal wrapper of an ad client's state (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the client state it was built from. */
public final class ClientStateWrapper {
    public final Object state;

    public ClientStateWrapper(Object state) {
        this.state = state;
    }
}
