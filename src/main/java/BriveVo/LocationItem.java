package BriveVo;

/**
 * One tab of a map screen's tab row (e.g. a sort option): the tab's view id, its label and the
 * key it stands for ("CITY", "SITE", "VALUE").
 */
public final class LocationItem {
    public final int viewId;
    public final String label;
    public final String key;

    public LocationItem(int viewId, String label, String key) {
        this.viewId = viewId;
        this.label = label;
        this.key = key;
    }
}
