package BriveVo;

/**
 * Answer of a location-permission request (ReloadController.requestLocation): onSuccess once fine or
 * coarse location may be read, onFailure when the user refused or chose a town by hand.
 */
public interface LocationPermissionCallback {
    void onSuccess();

    void onFailure();
}
