package BriveVo;

/**
 * The NIST prime curves, in the order MiscUtils.getCurveSpec picks their parameters.
 */
public enum CurveType {
    NIST_P256,
    NIST_P384,
    NIST_P521
}
