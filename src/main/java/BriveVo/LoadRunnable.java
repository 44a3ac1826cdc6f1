/*
 * Runnable that performs one of two deferred actions on an AdLoaderCore, chosen by the mode passed
 * in.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzefb;

public final class LoadRunnable implements Runnable {
    public final int loadMode;
    public final AdLoaderCore loader;

    public LoadRunnable(AdLoaderCore fullscreenloader, int state) {
        this.loadMode = state;
        this.loader = fullscreenloader;
    }

    @Override
    public final void run() {
        int i = this.loadMode;
        AdLoaderCore baseadloader = this.loader;
        // Mode 0 fails the load with a zzefb built from 3; any other mode walks the loader's
        // listener, its pending listener and that listener's task, and calls zzg on the AdTask,
        // with each cast throwing if the chain holds other types.
        switch (i) {
            case 0:
                baseadloader.onFailure(new zzefb(3));
                return;
            default:
                ((AdTask) ((Listener2) ((Request2) baseadloader.listener).pendingListener).task).zzg();
                return;
        }
    }
}
