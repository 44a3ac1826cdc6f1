/*
 * Holds one row of the banner's permission list: identity and display fields fixed by the
 * constructor, plus mutable flags that start false or null.
 */
package BriveVo;

/**
 * Banner 權限列表中的單筆權限紀錄。
 */

public final class PermissionItem {
    public String extraText;
    public final PermissionType group;
    /**
     * Matched against the type PermissionBannerView.collectPermissions filters on; render requests
     * 1 for required permissions and 2 for recommended ones.
     */
    public final int type;
    public final String key;
    /**
     * buildPermissionBullets skips a label that is blank after trimming.
     */
    public final String label;                // 主要顯示的標題。
    public final String description;
    public final String subtitle;
    public final boolean isGranted;           // 權限是否已核准。
    public String detail;
    public boolean checked;
    public boolean dismissed;
    /**
     * Rows with this set are dropped by collectPermissions; the constructor starts it false, so
     * only a later assignment mutes a row.
     */
    public boolean isMuted;
    public boolean pending;
    public boolean reported;
    public String summary;
    /** An information row (e.g. the app version) rather than a permission to grant. */
    public boolean readOnly;

    public PermissionItem(PermissionType group, int type, String key, String label, String description, String subtitle, boolean granted) {
        this.group = group;
        this.type = type;
        this.key = key;
        this.label = label;
        this.description = description;
        this.subtitle = subtitle;
        this.isGranted = granted;
        detail = null;
        checked = false;
        dismissed = false;
        isMuted = false;
        pending = false;
        reported = false;
        summary = null;
    }
}
