/*
 * Bundles the collaborators of one ad load, from the request and listener to the clock and a
 * scheduled timeout, into one holder that is passed around as a unit. Each field is final and set
 * once by the constructor, which stores every argument reference as given, with no null checks.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zza;
import com.google.android.gms.ads.internal.overlay.zzad;
import com.google.android.gms.ads.internal.overlay.zzr;

import java.util.concurrent.ScheduledFuture;

public final class AdComponents {
    public final zza adRequest;

    public final zzr adListener;

    public final AdViewHost adLoader;

    public final AdUnit adUnit;

    public final AdCallback adCallback;

    public final zzad overlayController;

    public final AdSizeSpec sizeHolder;

    public final ConnectionStateListener eventLog;

    public final AdClock clock;

    /**
     * A scheduled task handle; anyone holding this object can cancel it or check whether it has
     * run through ScheduledFuture.
     */
    public final ScheduledFuture timeoutTask;

    public AdComponents(zza adRequest, zzr adListener, AdViewHost adLoader,
                        AdUnit adUnit, AdCallback adCallback,
                        zzad overlayController, AdSizeSpec sizeHolder,
                        ConnectionStateListener eventLog, AdClock clock,
                        ScheduledFuture timeoutTask)
    {
        this.adRequest = adRequest;
        this.adListener = adListener;
        this.adLoader = adLoader;
        this.adUnit = adUnit;
        this.adCallback = adCallback;
        this.overlayController = overlayController;
        this.sizeHolder = sizeHolder;
        this.eventLog = eventLog;
        this.clock = clock;
        this.timeoutTask = timeoutTask;
    }
}
