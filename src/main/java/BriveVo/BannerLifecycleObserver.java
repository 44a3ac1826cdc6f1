package BriveVo;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.drameto.ads.AdBannerView2;

/**
 * Lifecycle observer of the ad module; kind picks the owner. Kind 0: a banner watching its page
 * and the app (HandlerState); kind 1: the app (registered on HandlerState at start).
 */
public final class BannerLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public BannerLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (kind) {
            case 0:
                // Any page or app state change makes the banner re-check whether it is on screen,
                // which pauses or resumes its ads.
                ((AdBannerView2) target).onWindowStateChanged();
                break;
            default:
                // The app left the foreground: send the queued ad events now; when it comes back,
                // ads whose eligibility changed meanwhile are re-picked.
                if (event == Lifecycle.Event.ON_STOP) {
                    AdRuntime.requestUpload();
                } else if (event == Lifecycle.Event.ON_START) {
                    AdRuntime.refreshAds();
                }
                break;
        }
    }
}
