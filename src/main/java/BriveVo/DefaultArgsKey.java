package BriveVo;

/**
 * Key of the default arguments (intent extras) in a view model's creation extras; keys match by identity.
 */
public final class DefaultArgsKey {
    public final int kind;

    public DefaultArgsKey(int kind) {
        this.kind = kind;
    }
}
