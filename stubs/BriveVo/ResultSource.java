// Stand-in for the Mobile Ads SDK internal callback sink an RTB adapter reports its signals to (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The sink a resolved RTB adapter reports to; ResultHolder pairs it with the adapter. */
public interface ResultSource {
}
