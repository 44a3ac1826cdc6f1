/*
 * Carries one built AdRequestConfig2 between RewardedAdLoader2's load steps.
 */
package BriveVo;

public final class RewardedAdWrapper implements AdRequestBase {
    public AdRequestConfig2 data;
}
