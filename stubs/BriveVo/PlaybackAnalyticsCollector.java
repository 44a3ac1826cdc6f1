// Stand-in for the Mobile Ads SDK internal analytics collector of its bundled media player (not rebuilt: the SDK is not served; no member is called; no ad ever fills, so no ad video plays). Not the analytics sink of the Remote Config personalization (AnalyticsSink).
package BriveVo;

public interface PlaybackAnalyticsCollector {
}
