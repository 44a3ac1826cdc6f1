package BriveVo;

/**
 * Key of the saved-state registry owner in a view model's creation extras; keys match by identity.
 */
public final class SavedStateRegistryOwnerKey {
    public final int kind;

    public SavedStateRegistryOwnerKey(int kind) {
        this.kind = kind;
    }
}
