// Stand-in for the Mobile Ads SDK internal record that TownPreferences' kind 25 keeps beside the SDK version (not rebuilt: the SDK is not served; no member is called; no ad ever fills).
package BriveVo;

public class CachedTownRecord {
}
