package BriveVo;

/**
 * Answer of the GPS detection started by ReloadButtonController.refresh: a found town goes to the
 * controller's data listener (DataLoader kind 9, which makes it the current town), then the
 * spinner stops and the favorites panel shows the current location state. An automatic refresh
 * that finds the town it started from changes nothing; a user-initiated one applies it again.
 */
public final class GpsRefreshCallback implements ResultCallback5 {
    public final ReloadButtonController owner;
    public final String previousTownId;
    public final boolean userInitiated;

    public GpsRefreshCallback(ReloadButtonController owner, String previousTownId, boolean userInitiated) {
        this.owner = owner;
        this.previousTownId = previousTownId;
        this.userInitiated = userInitiated;
    }

    /** townId is null when no fix or no town was found; message then says why. */
    @Override
    public final void onResult(String townId, String message) {
        ReloadButtonController controller = this.owner;
        if (townId != null && (userInitiated || !townId.equals(previousTownId))) {
            ((DataLoader) controller.handler).deliver((Object) townId);
        }
        controller.setLoading(false);
        controller.showLocationContent();
    }
}
