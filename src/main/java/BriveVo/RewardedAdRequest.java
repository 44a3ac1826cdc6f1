package BriveVo;

/**
 * Marker type; RewardedAdLoader2.loadAd casts its load parameters to it.
 */
public final class RewardedAdRequest extends AdRequestParams {
}
