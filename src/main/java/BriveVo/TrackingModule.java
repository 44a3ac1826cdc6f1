package BriveVo;

/**
 * Module of an ad component ({@link AdComponent}) with the load tracking; kind says which ad
 * format's component it was made for.
 */
public final class TrackingModule {
    public final int kind;

    public TrackingModule(int kind) {
        this.kind = kind;
    }
}
