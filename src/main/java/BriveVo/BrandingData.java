package BriveVo;

/** Branding data aggregated from several sources; count is how many were merged. */
public final class BrandingData {
    public int count;
}
