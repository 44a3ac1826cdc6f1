// Stand-in for a Firebase Remote Config internal of its rollouts subscription (not rebuilt: Firebase Remote Config is not served; only the members called; no config ever loads).
package BriveVo;

/** One named Remote Config instance; request is its rollouts subscription handler. */
public final class RemoteConfigInstance {
    public final RolloutsSubscriptionsHandler request;

    public RemoteConfigInstance(RolloutsSubscriptionsHandler request) {
        this.request = request;
    }
}
