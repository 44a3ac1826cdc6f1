package BriveVo;

/**
 * Shared settings of the solar position series.
 */
public final class AstroMath {
    public static final int MODE = 0;
}
