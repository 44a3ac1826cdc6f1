package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) with the pieces all ad formats share; kind
 * says which ad format's component it was made for.
 */
public final class SharedModule {
    public final int kind;

    public SharedModule(int kind) {
        this.kind = kind;
    }
}
