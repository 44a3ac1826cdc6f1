package BriveVo;

/** An MP4 file whose major and compatible brands are all unsupported. */
public final class UnsupportedBrandsFailure implements SniffFailure {
    public final int majorBrand;
    /** The compatible brands read, or null when there were none. */
    public final int[] compatibleBrands;

    public UnsupportedBrandsFailure(int majorBrand, int[] compatibleBrands) {
        this.majorBrand = majorBrand;
        this.compatibleBrands = compatibleBrands;
    }
}
