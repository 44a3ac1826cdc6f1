package BriveVo;

/**
 * Key of the view-model store owner in a view model's creation extras; keys match by identity.
 */
public final class ViewModelStoreOwnerKey {
    public final int kind;

    public ViewModelStoreOwnerKey(int kind) {
        this.kind = kind;
    }
}
