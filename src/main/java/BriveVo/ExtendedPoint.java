package BriveVo;

/**
 * An Ed25519 point in extended form (X:Y:Z:T) with T = XY/Z: xyz holds the X, Y, Z limbs (a
 * TownPreferences of kind 29) and t the T limbs. BaseStats adds cached points to it.
 */
public final class ExtendedPoint {
    public final Object xyz;
    public final long[] t;

    /** Zero limbs, to be written by fromPartial before use. */
    public ExtendedPoint() {
        this.xyz = new TownPreferences(29, new long[10], new long[10], new long[10]);
        this.t = new long[10];
    }

    /**
     * Writes the completed point into out: (X·T, Y·Z, Z·T) and T = X·Y, which is the extended form
     * of the same point.
     */
    public static ExtendedPoint fromPartial(ExtendedPoint out, CompletedPoint in) {
        TownPreferences outXyz = (TownPreferences) out.xyz;
        TownPreferences inXyz = (TownPreferences) in.xyz;
        DiffDispatcher.multiply((long[]) outXyz.primary, (long[]) inXyz.primary, in.t);
        DiffDispatcher.multiply((long[]) outXyz.secondary, (long[]) inXyz.secondary, (long[]) inXyz.tertiary);
        DiffDispatcher.multiply((long[]) outXyz.tertiary, (long[]) inXyz.tertiary, in.t);
        DiffDispatcher.multiply(out.t, (long[]) inXyz.primary, (long[]) inXyz.secondary);
        return out;
    }
}
