// Stand-in for the Mobile Ads SDK internal that owns its push-notification support dialog (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The SDK screen that shows the dialog; the stand-in shows none, so it has no members. */
public final class SupportDialogOwner {
}
