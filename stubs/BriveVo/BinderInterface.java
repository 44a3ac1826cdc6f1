// Stand-in for a Mobile Ads SDK internal remote interface that ServiceProxy stands for (not rebuilt: the SDK is not served; none of its calls is made).
package BriveVo;

import android.os.IInterface;

/** A remote interface of the ad service; ServiceProxy reaches it across the binder. */
public interface BinderInterface extends IInterface {
}
