package BriveVo;

/**
 * An Ed25519 point in partial extended form: xyz holds the X, Y, Z limbs (a TownPreferences of
 * kind 29) and t the T limbs.
 */
public final class CompletedPoint {
    public final Object xyz;
    public final long[] t;

    public CompletedPoint(TownPreferences xyz, long[] t) {
        this.xyz = xyz;
        this.t = t;
    }
}
