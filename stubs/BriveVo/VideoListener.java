// Stand-in for the Mobile Ads SDK internal rewarded video ad listener interface (not rebuilt: the SDK is not served; its calls go through VideoListenerProxy's transaction codes; no ad ever fills).
package BriveVo;

import android.os.IInterface;

public interface VideoListener extends IInterface {
}
