/*
 * Sends home-location events to work on the owning fragment, chosen by kind. Kind 0 reacts to a
 * new TownInfo, kind 1 to the GPS-detecting flag, and any other kind to the background-enabled
 * flag. Each piece of work runs through AppUtil.runSafely under a label that names its source. The
 * class works both as an EventCallback and as a LiveData Observer, and onChanged just forwards to
 * onEvent.
 */
package BriveVo;

import androidx.lifecycle.Observer;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

public final class HomeLocationEventCallback implements EventCallback, Observer {
    public final int kind;
    public final HomeLocationFragment owner;

    public HomeLocationEventCallback(HomeLocationFragment homeLocationFragment, int i) {
        this.kind = i;
        this.owner = homeLocationFragment;
    }

    /** As an observer of the background helper's refresh events (LiveData). */
    @Override
    public final void onChanged(Object event) {
        onEvent(event);
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the event is not a TownInfo. The town
                // value itself is not passed to HomeLocationTask.
                TownInfo townInfo = (TownInfo) obj;
                AppUtil.runSafely(new HomeLocationTask(this.owner, 0), "HomeLocationPagerView.currentLocation");
                break;
            case 1:
                // Kind 1 and the default branch build the same HomeLocationStateTask with the
                // Boolean. They differ only in the last argument (1 here, 0 there) and in the
                // label.
                AppUtil.runSafely(new HomeLocationStateTask(this.owner, (Boolean) obj, 1), "HomeLocationPagerView.gpsDetecting");
                break;
            default:
                Boolean bool = (Boolean) obj;
                this.owner.getClass();
                AppUtil.runSafely(new HomeLocationStateTask(this.owner, bool, 0), "HomeLocationPagerView.bgEnabled");
                break;
        }
    }
}
