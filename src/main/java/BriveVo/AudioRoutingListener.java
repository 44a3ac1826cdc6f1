/*
 * Forwards each audio routing change to a background task tied to the owning launch request, but
 * only while that request still holds a routing listener.
 */
package BriveVo;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final LaunchRequest owner;

    public AudioRoutingListener(LaunchRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onRoutingChanged(AudioRouting router) {
        final LaunchRequest reporter = owner;
        if ((AudioRoutingListener)reporter.routingListener == null) return;

        MiscUtils.getBackgroundExecutor().execute(new RoutingRunnable(reporter, 24, router));
    }
}
