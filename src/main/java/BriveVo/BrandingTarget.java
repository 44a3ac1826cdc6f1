package BriveVo;

/** Something that takes on aggregated branding data (TaskQueue's Consumer role hands it over). */
public interface BrandingTarget {
    void apply(BrandingData data);
}
