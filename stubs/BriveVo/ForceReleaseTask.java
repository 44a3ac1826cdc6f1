// Stand-in for the Mobile Ads SDK internal held resource that a timeout force-releases (not rebuilt: the SDK is not served; no ad ever fills, so nothing is ever held).
package BriveVo;

/** A resource held by owner; state 1 marks a release forced by timeout. */
public class ForceReleaseTask {
    public final Object lock = new Object();
    public final Object owner;
    public int state;
    public boolean pending;

    public ForceReleaseTask(Object owner) {
        this.owner = owner;
    }

    public boolean isPending() {
        return this.pending;
    }

    /** Lets go of the resource; a resource that still needs completing stays pending. */
    public void forceRelease() {
        this.pending = false;
    }

    public void complete() {
        this.pending = false;
    }
}
