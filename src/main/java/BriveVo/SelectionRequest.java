package BriveVo;

/** A pending selection: the key it is for and the Updater that applies the chosen values. */
public final class SelectionRequest {
    public final Object updater;
    public final Object key;

    public SelectionRequest(Updater updater, String key) {
        this.updater = updater;
        this.key = key;
    }
}
