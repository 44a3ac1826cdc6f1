package BriveVo;

/**
 * An app set ID and its scope (1: the developer's apps on the device).
 */
public final class AppSetIdInfo {
    public final String id;
    public final int scope;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
