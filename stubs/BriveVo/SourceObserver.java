// Stand-in for the Mobile Ads SDK internal observer of a media source of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; SourceHolder takes one and does not keep it; no ad ever fills, so nothing observes).
package BriveVo;

public interface SourceObserver {
}
