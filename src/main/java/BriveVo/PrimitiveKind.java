/*
 * Holds five shared PrimitiveKind constants, created once when the class loads.
 */
package BriveVo;

public final class PrimitiveKind extends CardUtils {
    public PrimitiveKind(int i) {
        super(i);
    }

    public static final PrimitiveKind FIRST_KIND;
    public static final PrimitiveKind SECOND_KIND;
    public static final PrimitiveKind THIRD_KIND;
    public static final PrimitiveKind FOURTH_KIND;
    public static final PrimitiveKind FIFTH_KIND;
    static
    {
        // All five receive the same argument 14 but are distinct objects, so whether they are
        // equal depends on CardUtils.
        FIRST_KIND = new PrimitiveKind(14);
        SECOND_KIND = new PrimitiveKind(14);
        THIRD_KIND = new PrimitiveKind(14);
        FOURTH_KIND = new PrimitiveKind(14);
        FIFTH_KIND = new PrimitiveKind(14);
    }
}
