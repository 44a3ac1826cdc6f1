package BriveVo;

/**
 * Receiver of the favourites panel's location events (MyFavoriteLocationView.eventListener):
 * the screen hosting the panel.
 */
public interface LocationEventListener {
    /** The user asked to use the current location but the app may not read it yet. */
    void requestLocationPermission();
}
