/*
 * Reads the gad_idless entry from a parameter map and passes the parsed flag to the utility
 * service obtained from zzt.zzh().IIl(). Only when the flag is true does it also call zzac.zza
 * with the stored context.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;

import java.util.HashMap;

public final class GadIdlessHandler implements ParamMapHandler {

    public final Context context;
    public final zzj utilService;

    public GadIdlessHandler(Context context) {
        this.context = context;
        this.utilService = zzt.zzh().IIl();
    }

    @Override
    public final void handleGadIdless(HashMap paramMap) {
        if (!paramMap.isEmpty()) {
            String str = (String) paramMap.get("gad_idless");
            if (str != null) {
                // Only a case-insensitive "true" gives true, and any other text gives false.
                boolean isGadIdless = Boolean.parseBoolean(str);
                utilService.zzw(isGadIdless);
                if (isGadIdless)
                    zzac.zza(context);
            }
        }
    }
}
