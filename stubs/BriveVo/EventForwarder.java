// Stand-in for the Mobile Ads SDK internal event forwarder of an ad request config (not rebuilt: the SDK is not served; no member is called).
package BriveVo;

/** Forwards one ad request's events to its listeners. */
public final class EventForwarder {
}
