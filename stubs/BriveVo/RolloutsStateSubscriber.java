// Stand-in for a Firebase Remote Config internal of its rollouts subscription (not rebuilt: Firebase Remote Config is not served; only the members called; no config ever loads).
package BriveVo;

/** Told the rollouts state of the active config (Crashlytics subscribes to keep it with crashes). */
public interface RolloutsStateSubscriber {
    void onRolloutsStateChanged(Object rolloutsState);
}
