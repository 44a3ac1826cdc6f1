package BriveVo;

import android.os.Bundle;

/**
 * Told when a deep-link screen is shown, dismissed or fails; the bundle carries its extras.
 */
public interface DeepLinkCallback {
    void onDismissed(Bundle bundle);

    void onError(Bundle bundle);

    void onShown(Bundle bundle);
}
