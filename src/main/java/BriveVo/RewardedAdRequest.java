package BriveVo;

/**
 * Marker type; RewardedAdLoader2.loadAd casts its load parameters (an AdLoadParams) to it.
 */
public final class RewardedAdRequest implements AdLoadParams {
}
