// Stand-in for the Mobile Ads SDK internal signal-generator creator wrapping (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.IBinder;
import java.util.function.Function;

/** CREATOR wraps the creator's binder in its proxy. */
public final class CreatorHolder {
    public static final Function<IBinder, Object> CREATOR = SignalGeneratorCreatorProxy::new;

    private CreatorHolder() {
    }
}
