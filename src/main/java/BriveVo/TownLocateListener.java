package BriveVo;

/** Outcome of locating the device's town: the town id, or null with a message to show. */
public interface TownLocateListener {
    void onResult(String townId, String error);
}
