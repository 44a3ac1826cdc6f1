// Stand-in for the Mobile Ads SDK internal player id of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

public class PlayerIdentity {
}
