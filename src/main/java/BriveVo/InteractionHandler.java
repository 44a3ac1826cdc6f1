/*
 * Contract for components that consume input events and produce AdResult values in several ways,
 * each also reporting a name and type.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface InteractionHandler {
    void handleInputEvent(InputEvent inputEvent);

    AdResult createNativeAd(Context context, View view, Activity activity);

    AdResult createInterstitial(Context context);

    AdResult createAdWithId(Context context, String str, View view);

    AdResult getDefaultAd();

    String getName();
    int getType();
}
