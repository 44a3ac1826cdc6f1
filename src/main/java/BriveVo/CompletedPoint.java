package BriveVo;

/**
 * An Ed25519 point in partial extended form: xyz holds the X, Y, Z limbs (a TownPreferences of
 * kind 29) and t the T limbs.
 */
public final class CompletedPoint {
    public final Object xyz;
    public final long[] t;

    /**
     * The neutral point (X, Y, Z, T) = (0, 1, 1, 1) in its own limb arrays, where a scalar
     * multiplication starts its sum.
     */
    public CompletedPoint() {
        this(new TownPreferences(29, new long[10], new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L},
                new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L}),
                new long[]{1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L});
    }

    public CompletedPoint(TownPreferences xyz, long[] t) {
        this.xyz = xyz;
        this.t = t;
    }
}
