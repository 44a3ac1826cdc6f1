// Stand-in for the Mobile Ads SDK internal holding the flag preferences flags are read from (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * current: the FlagPreferences flags are read from once the SDK has set them up; disabled: a marker
 * set when flag storage is unavailable. The stand-in SDK sets neither, so flags read their defaults.
 */
public final class PrefsContextHolder {
    public static final AtomicReference current = new AtomicReference();
    public static final AtomicReference disabled = new AtomicReference();

    private PrefsContextHolder() {
    }
}
