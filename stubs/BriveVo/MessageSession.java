// Stand-in for the Mobile Ads SDK internal listener of its bundled media player's playlist, told when the playlist needs a refresh (not rebuilt: the SDK is not served; no member is called; no ad ever fills, so no ad video plays).
package BriveVo;

public interface MessageSession {
}
