// Stand-in for the Mobile Ads SDK internal signal-generator creator interface (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.IInterface;

/** The dynamite creator of signal generators. */
public interface SignalGeneratorCreator extends IInterface {
}
