package BriveVo;

/**
 * 站點標記標籤介面
 */
public interface SiteMarkerTag {
}
