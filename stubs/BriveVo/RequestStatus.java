// Stand-in for the Mobile Ads SDK internal request status type (not rebuilt: the SDK is not served; no member of it is called, so it has none).
package BriveVo;

/**
 * Status of an ad signal request, carried next to its JSON by JsonEnvelope, JsonRecord and
 * JsonWithSource.
 */
public final class RequestStatus {
}
