package BriveVo;

/** The answer of a PermissionRequester, passed back to the repository that asked. */
public final class PermissionCallback {
    public final EewHistoryRepository owner;

    public PermissionCallback(EewHistoryRepository owner) {
        this.owner = owner;
    }
}
